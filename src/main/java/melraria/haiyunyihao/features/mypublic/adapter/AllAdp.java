/*
 * Shows the signed-in user's own published entries in one RecyclerView, one category at a time,
 * and routes taps on each row to an auto-match screen, a top-placement request, an edit popup or a
 * detail screen. The adapter-wide viewType (0 to 14) picks the category: mList then holds that
 * category's DataBean objects, except for 14, where rows come from oidPrice and each row's itemId
 * indexes a ship in itemList. getItemViewType turns pallet (0) and ship-dynamic (1) rows whose
 * date compares as -1 against today into the gray types 15 and 16. onCreateViewHolder inflates one
 * holder class per type, and onBindViewHolder fills it, stores the entry's oid in the holder and
 * tags its clickable views. onClick reads those tags back, resolves the type and acts, using a
 * token re-read from SPUtils for top requests, while callers replace data through updateItem,
 * upDate or updateGasItem, each of which triggers notifyDataSetChanged.
 */
package melraria.haiyunyihao.features.mypublic.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.features.engineerproject.EngineerProjectDetailsAct;
import melraria.haiyunyihao.features.engineerproject.EngineerShipDetailsAct;
import melraria.haiyunyihao.features.gasserve.GasServeDetailAct;
import melraria.haiyunyihao.features.job.JobDataAct;
import melraria.haiyunyihao.features.job.JobRecruitDataAct;
import melraria.haiyunyihao.features.mypublic.activity.MatchPalletAct;
import melraria.haiyunyihao.features.mypublic.activity.MatchShipAct;
import melraria.haiyunyihao.features.mypublic.editpop.EditPop;
import melraria.haiyunyihao.features.portserve.PostServeDataAct;
import melraria.haiyunyihao.features.publicgoods.GoodsDetailAct;
import melraria.haiyunyihao.features.shipaccessories.ShipAccessoriesDetailsAct;
import melraria.haiyunyihao.features.shipauction.ShipAuctiondetailsAct;
import melraria.haiyunyihao.features.shipdynamic.ShipDataAct;
import melraria.haiyunyihao.features.shiplease.ShipRentDataAct;
import melraria.haiyunyihao.features.shiplease.ShipWantedDataAct;
import melraria.haiyunyihao.features.shipmaintenance.ServiceDetailsAct;
import melraria.haiyunyihao.features.shipsale.ShipBuyDataAct;
import melraria.haiyunyihao.features.shipsale.ShipSaledDataAct;
import melraria.haiyunyihao.model.AllAuctionModel;
import melraria.haiyunyihao.model.AllLeaseModel;
import melraria.haiyunyihao.model.AllProjectModel;
import melraria.haiyunyihao.model.AllRecruitModel;
import melraria.haiyunyihao.model.AllWantedModel;
import melraria.haiyunyihao.model.FindJobModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GasShipModel;
import melraria.haiyunyihao.model.PortServiceModel;
import melraria.haiyunyihao.model.ProjectShipModel;
import melraria.haiyunyihao.model.PublicPalletModel;
import melraria.haiyunyihao.model.ShipBuyModel;
import melraria.haiyunyihao.model.ShipDynamicModel;
import melraria.haiyunyihao.model.ShipMaintainModel;
import melraria.haiyunyihao.model.ShipPartsModel;
import melraria.haiyunyihao.model.ShipSellModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.DateUtil;
import util.SPUtils;
import util.T;

public class AllAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private int oldId;
    private Context mContext;
    /**
     * Holds the DataBean objects of the current category only; getItemViewType and
     * onBindViewHolder cast element i to the model class that matches viewType, so a bean of
     * another model in this list throws ClassCastException on bind. When viewType is 14 nothing in
     * this adapter reads the list, since counting, binding and clicking all go through oidPrice
     * and itemList.
     */
    private List<Object> mList; //adp的数据集合
    private LayoutInflater mLayoutInflater;
    /**
     * Ships of the gas category (14). The list is indexed, not searched: each oidPrice row's
     * itemId is used directly as a position here, so every itemId must lie between 0 and size
     * minus one or get throws IndexOutOfBoundsException during bind.
     */
    private List<GasShipModel.DataBean> itemList = new ArrayList<>();
    /**
     * One entry per displayed row when viewType is 14, so getItemCount returns its size. Rows of
     * one ship must sit next to each other, because onBindViewHolder decides which row shows the
     * ship header, the more label and the top button by comparing itemId with the neighbouring
     * rows only.
     */
    private List<GasShipModel.DataBean.GasTypeViewsBean> oidPrice = new ArrayList<>();

    /**
     * Replaces the reference without notifying the RecyclerView; upDate follows it with
     * updateItem, which does the notify. Called alone, the rows keep showing the old ships until
     * something else triggers a rebind.
     */
    public void setItemList(List<GasShipModel.DataBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Same rule as setItemList: no notify happens here, so pair it with updateItem or
     * updateGasItem to redraw.
     */
    public void setOidPrice(List<GasShipModel.DataBean.GasTypeViewsBean> oidPrice) {
        this.oidPrice = oidPrice;
    }

    /**
     * Category for the whole list, 0 to 14, matching the cases of onCreateViewHolder, onClick and
     * setEditChange. The values 15 and 16 are never stored here: getItemViewType derives them per
     * row from 0 and 1, and onClick learns them from keyed view tags.
     */
    private int viewType; //类型
    /**
     * Passed to applyTop as the request token. It is refreshed from SPUtils in the constructor, in
     * every update method and at the start of every click, so a token saved after the adapter was
     * built is still the one sent.
     */
    private String mToken;


    /**
     * Sets the gas rows and mList together. The two gas lists are assigned before updateItem calls
     * notifyDataSetChanged, so the rebind for viewType 14 already sees the new oidPrice size and
     * the matching itemList; reversing the order would bind new row counts against stale ships.
     */
    public void upDate(List<Object> mList, int viewType, List<GasShipModel.DataBean> itemList,
                       List<GasShipModel.DataBean.GasTypeViewsBean> oidPrice) {
        setItemList(itemList);
        setOidPrice(oidPrice);
        updateItem(mList, viewType);
        mToken = (String) SPUtils.get(mContext, "token", "");

    }

    /**
     * mList is kept by reference, not copied, so changes the caller later makes to that list show
     * up on the next rebind. The list must not be null for any category other than 14, because
     * getItemCount calls size on it. The inflater is taken from the given context once and reused
     * for every holder.
     */
    public AllAdp(Context mContext, List<Object> mList, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        mToken = (String) SPUtils.get(mContext, "token", "");
        this.mContext = mContext;

        this.mList = mList;
        this.viewType = viewType;
    }

    /**
     * Swaps the list and the category and redraws everything. The category must match the bean
     * class in the list, since getItemViewType and onBindViewHolder cast each element by it; for
     * example category 7 expects ShipBuyModel.DataBean elements.
     */
    public void updateItem(List<Object> mList, int viewType) {
        mToken = (String) SPUtils.get(mContext, "token", "");

        this.mList = mList;
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    public List<Object> getmList() {
        return mList;
    }

    /**
     * No notify happens here; the RecyclerView keeps the previous rows until a later notify or
     * updateItem.
     */
    public void setmList(List<Object> mList) {
        this.mList = mList;
    }

    public List<GasShipModel.DataBean> getItemList() {
        return itemList;
    }

    public List<GasShipModel.DataBean.GasTypeViewsBean> getOidPrice() {
        return oidPrice;
    }

    /**
     * Used for the gas category. mList is left as it is because, with viewType 14, counting,
     * binding and clicking read only oidPrice and itemList.
     */
    public void updateGasItem(List<GasShipModel.DataBean> itemList, List<GasShipModel.DataBean.GasTypeViewsBean> oidPrice, int viewType) {
        this.itemList = itemList;
        this.oidPrice = oidPrice;
        this.viewType = viewType;

        notifyDataSetChanged();
    }

    /**
     * Maps each view type to a holder class and layout. Types 4 and 6 inflate the same layout, as
     * do 7 to 10, so those holders differ only in how they are bound and which detail screen they
     * open. A type outside 0 to 16 matches no case and the method returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case 0:
                // Normal pallet rows; their gray counterpart for type 15 uses
                // item_gray_publish_recycle, whose edit icon and edit area carry different ids.
                holder = new PublishViewHold(mLayoutInflater.inflate(R.layout.item_publish_recycle, parent, false));
                break;
            case 1:
                holder = new ShipMovementViewHolder(mLayoutInflater.inflate(R.layout.item_all_ship_movement, parent, false));
                break;
            case 2:
                holder = new JobViewHolder(mLayoutInflater.inflate(R.layout.item_job_pallet, parent, false));
                break;
            case 3:
                holder = new JobZhaoViewHolder(mLayoutInflater.inflate(R.layout.item_job_zhao, parent, false));
                break;
            case 4:
                holder = new PortServiceViewHolder(mLayoutInflater.inflate(R.layout.item_port_serve_result, parent, false));
                break;
            case 5:
                holder = new ShipAccessoryViewHoler(mLayoutInflater.inflate(R.layout.item_ship_accessory, parent, false));
                break;
            case 6:
                // Maintenance rows reuse the port-service layout of type 4 but get their own
                // holder class, so the instanceof chain in onBindViewHolder binds them from
                // ShipMaintainModel and onClick sends them to a different detail screen.
                holder = new ShipProtectViewHolder(mLayoutInflater.inflate(R.layout.item_port_serve_result, parent, false));
                break;
            case 7:
                holder = new ShipQiGouViewHolder(mLayoutInflater.inflate(R.layout.item_ship_qiu_gou, parent, false));
                break;
            case 8:
                // Sell rows share the buy-row layout; the distinct holder class is what lets
                // binding print single values here instead of ranges.
                holder = new ShipSellViewHolder(mLayoutInflater.inflate(R.layout.item_ship_qiu_gou, parent, false));
                break;
            case 9:
                holder = new ShipQiuRentViewHolder(mLayoutInflater.inflate(R.layout.item_ship_qiu_gou, parent, false));
                break;
            case 10:
                holder = new ShipRentViewHolder(mLayoutInflater.inflate(R.layout.item_ship_qiu_gou, parent, false));
                break;
            case 11:
                holder = new ShipAuctionViewHolder(mLayoutInflater.inflate(R.layout.item_ship_rent_result, parent, false));
                break;
            case 12:
                holder = new EngineerProjectViewHolder(mLayoutInflater.inflate(R.layout.item_ship_xiang_project, parent, false));
                break;
            case 13:
                holder = new EngineerShipViewHolder(mLayoutInflater.inflate(R.layout.item_engineer_ship_result, parent, false));
                break;
            case 14:
                // Gas rows get one holder per oidPrice entry, not per ship, so a ship with three
                // prices occupies three rows.
                holder = new AddGasViewHolder(mLayoutInflater.inflate(R.layout.item_add_gass, parent, false));
                break;
            case 15:
                // Types 15 and 16 are never set by callers; they come from getItemViewType for
                // dated rows whose comparison returned -1.
                holder = new GrayPublishViewHold(mLayoutInflater.inflate(R.layout.item_gray_publish_recycle, parent, false));
                break;
            case 16:
                holder = new GrayShipMovementViewHolder(mLayoutInflater.inflate(R.layout.item_all_ship_movement_gray, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Picks the branch by holder class, casts mList.get(position) (or, for gas rows, reads
     * oidPrice and itemList) to the matching model, writes the texts and stores the entry's oid
     * with setPos. Every clickable view gets this adapter as listener and a tag, so onClick can
     * recover both the row and its oid from the clicked view alone. Because holders are reused,
     * every view whose content depends on the row is written on each bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // In this branch the auto-match text is tagged twice: the later setTag(position) replaces
        // the holder tag, so its click handler reads an Integer adapter position, while the top,
        // edit and row-body views carry the holder.
        if (holder instanceof PublishViewHold) {
            final PublicPalletModel.DataBean dataBean = (PublicPalletModel.DataBean) mList.get(position);
            ((PublishViewHold) holder).portOfDischange.setText("卸货港：" + dataBean.getDischargePort());
            ((PublishViewHold) holder).portOfLoading.setText("装货港: " + dataBean.getLoadingPort());
            ((PublishViewHold) holder).weight.setText("装货重量" + dataBean.getTonnage() + "±" + dataBean.getFloatTonnage() + "吨");

            // LoadingDate is split on dashes and printed as month and day only when there are at
            // least two parts; for 3-10 with a float of 2 the line reads 3月10±2号. A null or
            // dash-free value leaves the date view unwritten on this bind.
            if (dataBean.getLoadingDate() != null) {
                String[] data = dataBean.getLoadingDate().split("-");
                if(data.length > 1){
                    ((PublishViewHold) holder).date.setText("装货日期 " + data[0] + "月" + data[1] + "±" + dataBean.getFloatLoadingDate() + "号");
                }
            }
            ((PublishViewHold) holder).goodsName.setText("货名:" + dataBean.getProductName());
            // An isPrice value of exactly 1 hides the price behind asterisks; any other value,
            // null included, prints getPrice. TextUtils.equals compares with null checks, so a
            // missing flag does not throw.
            if (TextUtils.equals(dataBean.getIsPrice(), "1")) {
                ((PublishViewHold) holder).price.setText("价格 * * * ");
            } else {
                ((PublishViewHold) holder).price.setText("价格" + dataBean.getPrice());
            }
            ((PublishViewHold) holder).setPos(dataBean.getOid());

            ((PublishViewHold) holder).aotumatch.setTag(holder);
            ((PublishViewHold) holder).aotumatch.setOnClickListener(this);
            ((PublishViewHold) holder).mLinZhiding.setOnClickListener(this);
            ((PublishViewHold) holder).mLinZhiding.setTag(holder);
            ((PublishViewHold) holder).rlEdit.setOnClickListener(this);
            ((PublishViewHold) holder).rlEdit.setTag(holder);
            ((PublishViewHold) holder).aotumatch.setOnClickListener(this);
            ((PublishViewHold) holder).aotumatch.setTag(position);
            ((PublishViewHold) holder).mRelView.setOnClickListener(this);
            ((PublishViewHold) holder).mRelView.setTag(holder);
        } else if (holder instanceof GrayPublishViewHold) {
            // Gray pallet rows mirror the normal ones but always print the price without the
            // isPrice check, and wire only the edit area and the row body, so they offer no
            // auto-match or top request. The keyed tag 15 on both views lets onClick treat them as
            // type 15 although the adapter's viewType is 0.
            final PublicPalletModel.DataBean dataBean = (PublicPalletModel.DataBean) mList.get(position);
            ((GrayPublishViewHold) holder).portOfDischange.setText("卸货港：" + dataBean.getDischargePort());
            ((GrayPublishViewHold) holder).portOfLoading.setText("装货港: " + dataBean.getLoadingPort());
            ((GrayPublishViewHold) holder).weight.setText("装货重量" + dataBean.getTonnage() + "±" + dataBean.getFloatTonnage() + "吨");

            if (dataBean.getLoadingDate() != null) {
                String[] data = dataBean.getLoadingDate().split("-");
                if(data.length > 1){
                    ((GrayPublishViewHold) holder).date.setText("装货日期 " + data[0] + "月" + data[1] + "±" + dataBean.getFloatLoadingDate() + "号");
                }
            }
            ((GrayPublishViewHold) holder).goodsName.setText("货名:" + dataBean.getProductName());
            ((GrayPublishViewHold) holder).price.setText("价格" + dataBean.getPrice());

            ((GrayPublishViewHold) holder).setPos(dataBean.getOid());

            ((GrayPublishViewHold) holder).rlEdit.setOnClickListener(this);
            ((GrayPublishViewHold) holder).rlEdit.setTag(holder);
            ((GrayPublishViewHold) holder).mRelView.setOnClickListener(this);
            ((GrayPublishViewHold) holder).mRelView.setTag(holder);
            ((GrayPublishViewHold) holder).mRelView.setTag(R.id.public_type_view, 15);
            ((GrayPublishViewHold) holder).rlEdit.setTag(R.id.public_type_view, 15);
        } else if (holder instanceof ShipMovementViewHolder) {
            // Ship-dynamic rows show port, tonnage and empty date. As with pallets, the auto-match
            // text ends up tagged with the position while the top, edit and row-body views carry
            // the holder.
            ShipDynamicModel.DataBean dataBean = (ShipDynamicModel.DataBean) mList.get(position);
            ((ShipMovementViewHolder) holder).address.setText("空船港：" + dataBean.getEmptyLoadPort());
            ((ShipMovementViewHolder) holder).shipTonnage.setText("船舶吨位" + dataBean.getTonnage() + "吨");
            ((ShipMovementViewHolder) holder).emptyShipDate.setText("空船日期 " + dataBean.getEmptyLoadTime());
            ((ShipMovementViewHolder) holder).setPos(dataBean.getOid());

            ((ShipMovementViewHolder) holder).aotumatch.setTag(holder);
            ((ShipMovementViewHolder) holder).aotumatch.setOnClickListener(this);
            ((ShipMovementViewHolder) holder).mLinZhiding.setOnClickListener(this);
            ((ShipMovementViewHolder) holder).mLinZhiding.setTag(holder);
            ((ShipMovementViewHolder) holder).rlEdit.setOnClickListener(this);
            ((ShipMovementViewHolder) holder).rlEdit.setTag(holder);
            ((ShipMovementViewHolder) holder).aotumatch.setOnClickListener(this);
            ((ShipMovementViewHolder) holder).aotumatch.setTag(position);
            ((ShipMovementViewHolder) holder).mRelView.setOnClickListener(this);
            ((ShipMovementViewHolder) holder).mRelView.setTag(holder);
        } else if (holder instanceof GrayShipMovementViewHolder) {
            // Gray ship-dynamic rows keep only edit and row-body listeners, and the keyed tag 16
            // under public_type_dyc routes their clicks to case 16 although viewType is 1.
            ShipDynamicModel.DataBean dataBean = (ShipDynamicModel.DataBean) mList.get(position);
            ((GrayShipMovementViewHolder) holder).address.setText("空船港：" + dataBean.getEmptyLoadPort());
            ((GrayShipMovementViewHolder) holder).shipTonnage.setText("船舶吨位" + dataBean.getTonnage() + "吨");
            ((GrayShipMovementViewHolder) holder).emptyShipDate.setText("空船日期 " + dataBean.getEmptyLoadTime());
            ((GrayShipMovementViewHolder) holder).setPos(dataBean.getOid());

            ((GrayShipMovementViewHolder) holder).rlEdit.setOnClickListener(this);
            ((GrayShipMovementViewHolder) holder).rlEdit.setTag(holder);
            ((GrayShipMovementViewHolder) holder).mRelView.setOnClickListener(this);
            ((GrayShipMovementViewHolder) holder).mRelView.setTag(holder);
            ((GrayShipMovementViewHolder) holder).mRelView.setTag(R.id.public_type_dyc, 16);
            ((GrayShipMovementViewHolder) holder).rlEdit.setTag(R.id.public_type_dyc, 16);
        } else if (holder instanceof JobViewHolder) {
            // Job-seeking rows write the post, the salary, the age into the place field, the crew
            // grade into the company field and the origin into the ship-number field. Appending an
            // empty string turns each number into a String, so setText is never handed an int,
            // which it would read as a resource id.
            FindJobModel.DataBean dataBean = (FindJobModel.DataBean) mList.get(position);
            ((JobViewHolder) holder).tvJob.setText(dataBean.getPost());
            ((JobViewHolder) holder).tvMoney.setText(dataBean.getSalary() + "");
            ((JobViewHolder) holder).tvJobPlace.setText(dataBean.getAge() + "");
            ((JobViewHolder) holder).tvHead.setText("");
            ((JobViewHolder) holder).tvCompany.setText(dataBean.getCrewGrade());
            ((JobViewHolder) holder).tvShipNum.setText(dataBean.getOrigin());
            ((JobViewHolder) holder).setPos(dataBean.getOid());

            ((JobViewHolder) holder).mLinDing.setTag(holder);
            ((JobViewHolder) holder).mLinDing.setOnClickListener(this);
            ((JobViewHolder) holder).rlEdit.setOnClickListener(this);
            ((JobViewHolder) holder).rlEdit.setTag(holder);
            ((JobViewHolder) holder).mRelView.setOnClickListener(this);
            ((JobViewHolder) holder).mRelView.setTag(holder);
        } else if (holder instanceof JobZhaoViewHolder) {
            // Recruit rows map the ship's harbour to the place field, the company to the company
            // field and the ship tonnage to the ship-number field; tvHead is emptied on every bind
            // so a reused holder shows no leftover heading.
            AllRecruitModel.DataBean dataBean = (AllRecruitModel.DataBean) mList.get(position);
            ((JobZhaoViewHolder) holder).tvJob.setText(dataBean.getPost());
            ((JobZhaoViewHolder) holder).tvMoney.setText(dataBean.getSalary() + "");
            ((JobZhaoViewHolder) holder).tvJobPlace.setText(dataBean.getShipHarbor() + "");
            ((JobZhaoViewHolder) holder).tvHead.setText("");
            ((JobZhaoViewHolder) holder).tvCompany.setText(dataBean.getCompany());
            ((JobZhaoViewHolder) holder).tvShipNum.setText(dataBean.getShipTonnage() + "");
            ((JobZhaoViewHolder) holder).setPos(dataBean.getOid());

            ((JobZhaoViewHolder) holder).mLinDing.setTag(holder);
            ((JobZhaoViewHolder) holder).mLinDing.setOnClickListener(this);
            ((JobZhaoViewHolder) holder).rlEdit.setOnClickListener(this);
            ((JobZhaoViewHolder) holder).rlEdit.setTag(holder);
            ((JobZhaoViewHolder) holder).mRelView.setOnClickListener(this);
            ((JobZhaoViewHolder) holder).mRelView.setTag(holder);
        } else if (holder instanceof PortServiceViewHolder) {
            // Port-service rows fill seller name, contact, number and address; the picture load
            // runs after the listeners are set.
            PortServiceModel.DataBean dataBean = (PortServiceModel.DataBean) mList.get(position);
            ((PortServiceViewHolder) holder).tvHead.setText("");
            ((PortServiceViewHolder) holder).tvShopName.setText(dataBean.getSellerName());
            ((PortServiceViewHolder) holder).tvName.setText(dataBean.getContacts());
            ((PortServiceViewHolder) holder).tvPhone.setText(dataBean.getContactNumber() + "");
            ((PortServiceViewHolder) holder).tvAddress.setText(dataBean.getSellerAddress());
            ((PortServiceViewHolder) holder).setPos(dataBean.getOid());

            ((PortServiceViewHolder) holder).mLinDing.setOnClickListener(this);
            ((PortServiceViewHolder) holder).mLinDing.setTag(holder);
            ((PortServiceViewHolder) holder).rlEdit.setOnClickListener(this);
            ((PortServiceViewHolder) holder).rlEdit.setTag(holder);
            ((PortServiceViewHolder) holder).mRelView.setOnClickListener(this);
            ((PortServiceViewHolder) holder).mRelView.setTag(holder);
            // Picasso shows the same mipmap while loading and on failure, so a reused row does not
            // keep the previous row's picture while the new URL loads, and a failed or empty URL
            // still leaves an image in place.
            Picasso.with(mContext).load(dataBean.getPreviewURL()).error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into(((PortServiceViewHolder) holder).ivPicture);

        } else if (holder instanceof ShipAccessoryViewHoler) {
            ShipPartsModel.DataBean dataBean = (ShipPartsModel.DataBean) mList.get(position);
            // An isTop of 1 shows the stick image; any other value clears it with a null drawable.
            // The else branch is needed because holders are reused: without it a row scrolled in
            // after a topped row would still show the mark.
            if (dataBean.getIsTop() == 1)
                ((ShipAccessoryViewHoler) holder).ivTop.setImageResource(R.mipmap.stick);
            else
                ((ShipAccessoryViewHoler) holder).ivTop.setImageDrawable(null);
            ((ShipAccessoryViewHoler) holder).tvTitle.setText(dataBean.getBusinessName());
            ((ShipAccessoryViewHoler) holder).tvProductDesc.setText("主营产品:" + dataBean.getMainProduct());
            ((ShipAccessoryViewHoler) holder).setPos(dataBean.getOid());

            ((ShipAccessoryViewHoler) holder).mLinDing.setTag(holder);
            ((ShipAccessoryViewHoler) holder).mLinDing.setOnClickListener(this);

            ((ShipAccessoryViewHoler) holder).rlEdit.setOnClickListener(this);
            ((ShipAccessoryViewHoler) holder).rlEdit.setTag(holder);
            ((ShipAccessoryViewHoler) holder).mRelView.setOnClickListener(this);
            ((ShipAccessoryViewHoler) holder).mRelView.setTag(holder);
            // Loads the business logo with the same placeholder and error image as the other
            // picture rows.
            Picasso.with(mContext).load(dataBean.getBusinessLogoURL()).error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into(((ShipAccessoryViewHoler) holder).ivImage);
        } else if (holder instanceof ShipProtectViewHolder) {
            ShipMaintainModel.DataBean dataBean = (ShipMaintainModel.DataBean) mList.get(position);
            // Same top-mark rule as the accessory rows: 1 shows the stick image, anything else
            // clears it.
            if (dataBean.getIsTop() == 1)
                ((ShipProtectViewHolder) holder).ivTop.setImageResource(R.mipmap.stick);
            else
                ((ShipProtectViewHolder) holder).ivTop.setImageDrawable(null);
            ((ShipProtectViewHolder) holder).tvHead.setText("");
            ((ShipProtectViewHolder) holder).tvShopName.setText(dataBean.getBusinessName());
            ((ShipProtectViewHolder) holder).tvName.setText(dataBean.getContact());
            ((ShipProtectViewHolder) holder).tvPhone.setText(dataBean.getContactNumber() + "");
            ((ShipProtectViewHolder) holder).tvAddress.setText(dataBean.getBusinessAddress());
            ((ShipProtectViewHolder) holder).setPos(dataBean.getOid());

            ((ShipProtectViewHolder) holder).mLinDing.setTag(holder);
            ((ShipProtectViewHolder) holder).mLinDing.setOnClickListener(this);
            ((ShipProtectViewHolder) holder).rlEdit.setOnClickListener(this);
            ((ShipProtectViewHolder) holder).rlEdit.setTag(holder);
            ((ShipProtectViewHolder) holder).mRelView.setOnClickListener(this);
            ((ShipProtectViewHolder) holder).mRelView.setTag(holder);
            Picasso.with(mContext).load(dataBean.getBusinessLogoURL()).error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into(((ShipProtectViewHolder) holder).ivPicture);

        } else if (holder instanceof ShipQiGouViewHolder) {
            // Ship-buy rows print tonnage and price as ranges joined by a dash: a start of 1000
            // and an end of 2000 give 1000-2000.
            ShipBuyModel.DataBean dataBean = (ShipBuyModel.DataBean) mList.get(position);
            if (dataBean.getIsTop() == 1)
                ((ShipQiGouViewHolder) holder).ivTop.setImageResource(R.mipmap.stick);
            else
                ((ShipQiGouViewHolder) holder).ivTop.setImageDrawable(null);
            ((ShipQiGouViewHolder) holder).tvShipMold.setText(dataBean.getShipType());
            ((ShipQiGouViewHolder) holder).tvShipNo.setText(dataBean.getShipTonnageStart() + "-" + dataBean.getShipTonnageEnd());
            ((ShipQiGouViewHolder) holder).tvMoney.setText(dataBean.getPriceStart() + "-" + dataBean.getPriceEnd());
            ((ShipQiGouViewHolder) holder).setPos(dataBean.getOid());

            ((ShipQiGouViewHolder) holder).mLinDing.setTag(holder);
            ((ShipQiGouViewHolder) holder).mLinDing.setOnClickListener(this);
            ((ShipQiGouViewHolder) holder).rlEdit.setOnClickListener(this);
            ((ShipQiGouViewHolder) holder).rlEdit.setTag(holder);
            ((ShipQiGouViewHolder) holder).mRelView.setOnClickListener(this);
            ((ShipQiGouViewHolder) holder).mRelView.setTag(holder);
        } else if (holder instanceof ShipSellViewHolder) {
            // Ship-sell rows print one tonnage and one price instead of ranges, although they
            // share the layout of the buy rows.
            ShipSellModel.DataBean dataBean = (ShipSellModel.DataBean) mList.get(position);
            if (dataBean.getIsTop() == 1)
                ((ShipSellViewHolder) holder).ivTop.setImageResource(R.mipmap.stick);
            else
                ((ShipSellViewHolder) holder).ivTop.setImageDrawable(null);
            ((ShipSellViewHolder) holder).tvShipMold.setText(dataBean.getShipType());
            ((ShipSellViewHolder) holder).tvShipNo.setText(dataBean.getShipTonnage() + "");
            ((ShipSellViewHolder) holder).tvMoney.setText(dataBean.getShipPrice() + "");
            ((ShipSellViewHolder) holder).setPos(dataBean.getOid());

            ((ShipSellViewHolder) holder).mLinDing.setTag(holder);
            ((ShipSellViewHolder) holder).mLinDing.setOnClickListener(this);
            ((ShipSellViewHolder) holder).rlEdit.setOnClickListener(this);
            ((ShipSellViewHolder) holder).rlEdit.setTag(holder);
            ((ShipSellViewHolder) holder).mRelView.setOnClickListener(this);
            ((ShipSellViewHolder) holder).mRelView.setTag(holder);
        } else if (holder instanceof ShipQiuRentViewHolder) {
            // Rows of this holder use AllWantedModel beans and print tonnage and price ranges the
            // same way as the buy rows.
            final AllWantedModel.DataBean dataBean = (AllWantedModel.DataBean) mList.get(position);
            if (dataBean.getIsTop() == 1)
                ((ShipQiuRentViewHolder) holder).ivTop.setImageResource(R.mipmap.stick);
            else
                ((ShipQiuRentViewHolder) holder).ivTop.setImageDrawable(null);
            ((ShipQiuRentViewHolder) holder).tvShipMold.setText(dataBean.getShipType());
            ((ShipQiuRentViewHolder) holder).tvShipNo.setText(dataBean.getShipTonnageStart() + "-" + dataBean.getShipTonnageEnd());
            ((ShipQiuRentViewHolder) holder).tvMoney.setText(dataBean.getPriceStart() + "-" + dataBean.getPriceEnd());

            ((ShipQiuRentViewHolder) holder).setPos(dataBean.getOid());

            ((ShipQiuRentViewHolder) holder).mLinDing.setTag(holder);
            ((ShipQiuRentViewHolder) holder).mLinDing.setOnClickListener(this);

            ((ShipQiuRentViewHolder) holder).rlEdit.setOnClickListener(this);
            ((ShipQiuRentViewHolder) holder).rlEdit.setTag(holder);
            ((ShipQiuRentViewHolder) holder).mRelView.setOnClickListener(this);
            ((ShipQiuRentViewHolder) holder).mRelView.setTag(holder);
        } else if (holder instanceof ShipRentViewHolder) {
            // Lease rows use AllLeaseModel beans and print single tonnage and price values like
            // the sell rows.
            final AllLeaseModel.DataBean dataBean = (AllLeaseModel.DataBean) mList.get(position);
            if (dataBean.getIsTop() == 1)
                ((ShipRentViewHolder) holder).ivTop.setImageResource(R.mipmap.stick);
            else
                ((ShipRentViewHolder) holder).ivTop.setImageDrawable(null);
            ((ShipRentViewHolder) holder).tvShipMold.setText(dataBean.getShipType());
            ((ShipRentViewHolder) holder).tvShipNo.setText( dataBean.getShipTonnage()+ "");
            ((ShipRentViewHolder) holder).tvMoney.setText(dataBean.getShipPrice() + "");

            ((ShipRentViewHolder) holder).setPos(dataBean.getOid());

            ((ShipRentViewHolder) holder).mLinDing.setTag(holder);
            ((ShipRentViewHolder) holder).mLinDing.setOnClickListener(this);
            ((ShipRentViewHolder) holder).rlEdit.setOnClickListener(this);
            ((ShipRentViewHolder) holder).rlEdit.setTag(holder);
            ((ShipRentViewHolder) holder).mRelView.setOnClickListener(this);
            ((ShipRentViewHolder) holder).mRelView.setTag(holder);
        } else if (holder instanceof ShipAuctionViewHolder) {
            // Auction rows take the top mark from the view found under iv_isstick, prefix the ship
            // type with its label and print the auction company; the preview image loads last.
            AllAuctionModel.DataBean dataBean = (AllAuctionModel.DataBean) mList.get(position);
            if (dataBean.getIsTop() == 1)
                ((ShipAuctionViewHolder) holder).ivTop.setImageResource(R.mipmap.stick);
            else
                ((ShipAuctionViewHolder) holder).ivTop.setImageDrawable(null);
            ((ShipAuctionViewHolder) holder).tvHead.setText("");
            ((ShipAuctionViewHolder) holder).tvShipType.setText("船舶类型:" + dataBean.getShipType());
            ((ShipAuctionViewHolder) holder).tvShipTon.setText(dataBean.getShipTonnage());
            ((ShipAuctionViewHolder) holder).tvAuctionCompany.setText(dataBean.getAuctionCompany());
            ((ShipAuctionViewHolder) holder).setPos(dataBean.getOid());

            ((ShipAuctionViewHolder) holder).mLinDing.setTag(holder);
            ((ShipAuctionViewHolder) holder).mLinDing.setOnClickListener(this);
            ((ShipAuctionViewHolder) holder).rlEdit.setOnClickListener(this);
            ((ShipAuctionViewHolder) holder).rlEdit.setTag(holder);
            ((ShipAuctionViewHolder) holder).mRelView.setOnClickListener(this);
            ((ShipAuctionViewHolder) holder).mRelView.setTag(holder);
            // Same placeholder and error image as the other picture rows, so reuse never leaves
            // another entry's image.
            Picasso.with(mContext).load(dataBean.getPreviewURL()).error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into(((ShipAuctionViewHolder) holder).ivUrl);
        } else if (holder instanceof EngineerProjectViewHolder) {
            // Engineering-project rows reuse the auction holder's field names: tvShipType shows
            // the project name, tvShipTon the ship type and tvAuctionCompany the project company,
            // while shipNum appends 艘 to the needed count.
            AllProjectModel.DataBean dataBean = (AllProjectModel.DataBean) mList.get(position);
            if (dataBean.getIsTop() == 1)
                ((EngineerProjectViewHolder) holder).ivTop.setImageResource(R.mipmap.stick);
            else
                ((EngineerProjectViewHolder) holder).ivTop.setImageDrawable(null);
            ((EngineerProjectViewHolder) holder).tvHead.setText("");
            ((EngineerProjectViewHolder) holder).tvShipType.setText(dataBean.getProjectName());
            ((EngineerProjectViewHolder) holder).tvShipTon.setText(dataBean.getShipType());
            ((EngineerProjectViewHolder) holder).tvAuctionCompany.setText(dataBean.getProjectCompany());
            ((EngineerProjectViewHolder) holder).shipNum.setText(dataBean.getNeedNumber() + "艘");
            ((EngineerProjectViewHolder) holder).setPos(dataBean.getOid());

            ((EngineerProjectViewHolder) holder).mLinDing.setTag(holder);
            ((EngineerProjectViewHolder) holder).mLinDing.setOnClickListener(this);
            ((EngineerProjectViewHolder) holder).rlEdit.setOnClickListener(this);
            ((EngineerProjectViewHolder) holder).rlEdit.setTag(holder);
            ((EngineerProjectViewHolder) holder).mRelView.setOnClickListener(this);
            ((EngineerProjectViewHolder) holder).mRelView.setTag(holder);
            Picasso.with(mContext).load(dataBean.getPreviewURL()).error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into(((EngineerProjectViewHolder) holder).ivUrl);
        } else if (holder instanceof EngineerShipViewHolder) {
            // Engineering-ship rows use ivStick for the top mark and prefix each text with its
            // label, for example 吨位:500吨 for a tonnage of 500.
            final ProjectShipModel.DataBean dataBean = (ProjectShipModel.DataBean) mList.get(position);
            if (dataBean.getIsTop() == 1)
                ((EngineerShipViewHolder) holder).ivStick.setImageResource(R.mipmap.stick);
            else
                ((EngineerShipViewHolder) holder).ivStick.setImageDrawable(null);
            ((EngineerShipViewHolder) holder).tvShipType.setText(dataBean.getShipType());
            ((EngineerShipViewHolder) holder).tvContact.setText("联系人:" + dataBean.getContacts());
            ((EngineerShipViewHolder) holder).tvTon.setText("吨位:" + dataBean.getShipTonnage() + "吨");
            ((EngineerShipViewHolder) holder).tvContactPhone.setText("联系电话:" + dataBean.getContactNumber());
            ((EngineerShipViewHolder) holder).setPos(dataBean.getOid());


            ((EngineerShipViewHolder) holder).mLinDing.setTag(holder);
            ((EngineerShipViewHolder) holder).mLinDing.setOnClickListener(this);
            ((EngineerShipViewHolder) holder).rlEdit.setOnClickListener(this);
            ((EngineerShipViewHolder) holder).rlEdit.setTag(holder);
            ((EngineerShipViewHolder) holder).mRelView.setOnClickListener(this);
            ((EngineerShipViewHolder) holder).mRelView.setTag(holder);
        } else if (holder instanceof AddGasViewHolder) {
            //隐藏某个条目
            AddGasViewHolder holder1 = (AddGasViewHolder) holder;
            // Row 0 takes its header from the ship its price row belongs to. Example: itemIds
            // [0, 0, 1] show ship 0's name and port on row 0, hide them on row 1, and show ship
            // 1's on row 2.
            if (position == 0) {
                holder1.gasCompany.setText(itemList.get(oidPrice.get(position).getItemId()).getShipName());
                holder1.gasCompany.setVisibility(View.VISIBLE);
                holder1.mLinShowOne.setVisibility(View.VISIBLE);
                holder1.gasAddress.setText(itemList.get(oidPrice.get(position).getItemId()).getServicePort());
                holder1.gasAddress.setVisibility(View.VISIBLE);
            } else if (oidPrice.get(position).getItemId() == oidPrice.get(position - 1).getItemId()) {
                // Same ship as the row above: the header views are hidden so only the price line
                // shows beneath the first row of that ship.
                holder1.gasCompany.setVisibility(View.GONE);
                holder1.gasAddress.setVisibility(View.GONE);
                holder1.mLinShowOne.setVisibility(View.GONE);
            } else if (oidPrice.get(position).getItemId() != oidPrice.get(position - 1).getItemId()) {
                // First row of a different ship: the header views are shown again, which is needed
                // because this holder may have been hidden by an earlier same-ship bind.
                holder1.gasCompany.setText(itemList.get(oidPrice.get(position).getItemId()).getShipName());
                holder1.gasCompany.setVisibility(View.VISIBLE);
                holder1.gasAddress.setText(itemList.get(oidPrice.get(position).getItemId()).getServicePort());
                holder1.gasAddress.setVisibility(View.VISIBLE);
                holder1.mLinShowOne.setVisibility(View.VISIBLE);
            }
            //更多
            if (position == oidPrice.size() - 1) {
                // The last row closes the final ship's group, so the more label depends only on
                // that row's isMore flag.
                if (oidPrice.get(position).isMore()) {
                    holder1.isMore.setVisibility(View.VISIBLE);
                } else {
                    holder1.isMore.setVisibility(View.GONE);
                }
            } else if (oidPrice.get(position).getItemId() != oidPrice.get(position + 1).getItemId()) {
                // The next row belongs to another ship, so this row ends its group and the label
                // follows isMore. For itemIds [0, 0, 1], rows 1 and 2 check isMore and row 0 hides
                // the label.
                if (oidPrice.get(position).isMore()) {
                    holder1.isMore.setVisibility(View.VISIBLE);
                } else {
                    holder1.isMore.setVisibility(View.GONE);
                }
            } else {
                // Inner rows of a group never show the label, whatever their own isMore value.
                holder1.isMore.setVisibility(View.GONE);
            }
            //置顶
            if (position == oidPrice.size() - 1) {
                // The top-button area and its divider appear once per ship, on the last row of its
                // group, and unlike the more label they depend on no flag.
                holder1.ZhiDing.setVisibility(View.VISIBLE);
                holder1.mLinShow.setVisibility(View.VISIBLE);
            } else if (oidPrice.get(position).getItemId() != oidPrice.get(position + 1).getItemId()) {
                holder1.ZhiDing.setVisibility(View.VISIBLE);
                holder1.mLinShow.setVisibility(View.VISIBLE);
            } else {
                holder1.ZhiDing.setVisibility(View.GONE);
                holder1.mLinShow.setVisibility(View.GONE);
            }
            // Each row prints one gas type and price pair from its own oidPrice entry. The
            // holder's pos is then set to the ship's oid from itemList, not to anything of the
            // price row, so edit, top and details act on the ship from whichever of its rows is
            // tapped.
            holder1.tvGasPrice1.setText("油种/油价：" + oidPrice.get(position).getGasType() + "/" + oidPrice.get(position).getGasPrice());
            ((AddGasViewHolder) holder).setPos(itemList.get(oidPrice.get(position).getItemId()).getOid());

            ((AddGasViewHolder) holder).mLinDing.setTag(holder);
            ((AddGasViewHolder) holder).mLinDing.setOnClickListener(this);
            ((AddGasViewHolder) holder).rlEdit.setOnClickListener(this);
            ((AddGasViewHolder) holder).rlEdit.setTag(holder);
            ((AddGasViewHolder) holder).mRelView.setOnClickListener(this);
            ((AddGasViewHolder) holder).mRelView.setTag(holder);
        }
    }

    /**
     * Resolves the category, then branches on the clicked view's id. Tags set in onBindViewHolder
     * supply the holder, and through it the oid, or for auto-match the adapter position; the id
     * chooses between auto-match, top request, edit popup and detail screen. An id that a case
     * does not test is ignored.
     */
    @Override
    public void onClick(View v) {
        // Re-read on every click so applyTop sends the token stored now, not the one cached when
        // the list was last updated.
        mToken = (String) SPUtils.get(mContext, "token", "");

        // Starts from the adapter-wide category; only gray rows override it below.
        Integer type = viewType;
        // Only GrayPublishViewHold views carry a value under public_type_view (15), and other views
        // return null here. RecyclerView reuses a view only for holders of the same view type, so
        // this keyed tag never reaches a normal pallet row.
        if (v.getTag(R.id.public_type_view) != null) {
            type = (Integer) v.getTag(R.id.public_type_view);
        }
        // Gray ship-dynamic views carry 16 under public_type_dyc, on the same reuse reasoning as
        // the pallet tag above. No bind sets both keys on one view, so the order of the two checks
        // does not change the result.
        if (v.getTag(R.id.public_type_dyc) != null) {
            type = (Integer) v.getTag(R.id.public_type_dyc);
        }
        // A type that no case lists does nothing.
        switch (type) {
            case 0:
                // The auto-match text is tagged with its adapter position, so the bean is fetched
                // from mList again and passed whole to MatchShipAct under auto_match_ship.
                if (v.getId() == R.id.tv_aotu_match) {
                    //自动匹配跳转
                    final int clickPosition = (int) v.getTag();
                    final PublicPalletModel.DataBean publicbean = (PublicPalletModel.DataBean) mList.get(clickPosition);
                    Intent intent = new Intent(mContext, MatchShipAct.class);
                    intent.putExtra("auto_match_ship", publicbean);
                    mContext.startActivity(intent);
                } else if (v.getId() == R.id.lin_zhiding) {
                    // Top request for a pallet: the holder's pos, the oid, is widened to long and
                    // sent with the model name PUBLIC_PALLET; applyTop reports the outcome later
                    // on the main thread.
                    final PublishViewHold holder1 = (PublishViewHold) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "PUBLIC_PALLET");
                    T.show(mContext, "置顶....", Toast.LENGTH_SHORT);
                } else if (v.getId() == R.id.rl_edit) {
                    // The resolved type is copied into a final local so the dismiss callback can
                    // use it. setEditChange flips the edit icon now and again on dismiss, so
                    // opening and closing the popup leaves the icon as it was.
                    final Integer finalType = type;
                    final PublishViewHold holder1 = (PublishViewHold) v.getTag();
                    setEditChange(holder1, finalType);
                    // Normal rows pass false as the second EditPop argument and gray rows pass
                    // true. The popup also receives this adapter, the oid and the category number
                    // 0, and is shown anchored to the tapped view.
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, finalType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(0);
                    editPop1.show(v);

                } else if (v.getId() == R.id.rel_view) {
                    // The row body opens the goods detail screen with the oid as a long under
                    // pallet_position. Extras are looked up by exact key, so renaming a key here
                    // requires the same change in the receiving screen.
                    PublishViewHold holder1 = (PublishViewHold) v.getTag();
                    Intent intent = new Intent(mContext, GoodsDetailAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("pallet_position", in);
                    mContext.startActivity(intent);
                }
                break;
            case 15:
                // The gray layout's edit area has the id rl_edit_gray, matching
                // GrayPublishViewHold.rlEdit, so plain rl_edit never matches here.
                if (v.getId() == R.id.rl_edit_gray) {
                    // The holder comes from the tag on rl_edit_gray, and setEditChange with 15
                    // toggles the gray holder's icon, the view found under iv_edit_gray.
                    final GrayPublishViewHold holder1 = (GrayPublishViewHold) v.getTag();
                    final Integer finalType1 = type;

                    setEditChange(holder1, finalType1);
                    final EditPop editPop1 = new EditPop(mContext, true);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, finalType1);
                        }
                    });
                    // The popup receives category 0, the same number normal pallet rows send.
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(0);
                    editPop1.show(v);

                } else if (v.getId() == R.id.rel_view) {
                    GrayPublishViewHold holder1 = (GrayPublishViewHold) v.getTag();
                    Intent intent = new Intent(mContext, GoodsDetailAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("pallet_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Ship-dynamic clicks mirror the pallet case: auto-match opens MatchPalletAct with the
            // bean under auto_match_pallet, top uses SHIP_DYNAMIC and the detail screen gets the
            // oid under dynamic_details_position.
            case 1:
                if (v.getId() == R.id.tv_aotu_match) {
                    //自动匹配跳转
                    final int clickPosition = (int) v.getTag();
                    final ShipDynamicModel.DataBean dataBean = (ShipDynamicModel.DataBean) mList.get(clickPosition);

                    Intent intent = new Intent(mContext, MatchPalletAct.class);
                    intent.putExtra("auto_match_pallet", dataBean);
                    mContext.startActivity(intent);

                } else if (v.getId() == R.id.lin_zhiding) {
                    ShipMovementViewHolder holder1 = (ShipMovementViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "SHIP_DYNAMIC");
                    T.show(mContext, "置顶....", Toast.LENGTH_SHORT);
                } else if (v.getId() == R.id.rl_edit) {
                    // Here and in the cases below, setEditChange receives the field viewType, and
                    // the dismiss callback reads that field again when the popup closes, not when
                    // it opened. The category must therefore stay the same while a popup is open,
                    // or the second toggle casts the holder to another category's class.
                    ShipMovementViewHolder holder1 = (ShipMovementViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(1);
                    editPop1.show(v);

                } else if (v.getId() == R.id.rel_view) {
                    ShipMovementViewHolder holder1 = (ShipMovementViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, ShipDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("dynamic_details_position", in);
                    mContext.startActivity(intent);
                }
                break;
            case 16:
                // Gray ship-dynamic rows use the plain rl_edit id, so this test matches them; type
                // 16 is passed to setEditChange on open and, through finalType2, on dismiss.
                if (v.getId() == R.id.rl_edit) {
                    GrayShipMovementViewHolder holder1 = (GrayShipMovementViewHolder) v.getTag();
                    final Integer finalType2 = type;
                    setEditChange(holder1, type);
                    final EditPop editPop1 = new EditPop(mContext, true);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, finalType2);
                        }
                    });
                    // Category 1 is sent to the popup, the same number normal ship-dynamic rows
                    // send.
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(1);
                    editPop1.show(v);

                } else if (v.getId() == R.id.rel_view) {
                    GrayShipMovementViewHolder holder1 = (GrayShipMovementViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, ShipDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("dynamic_details_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Job-seeking rows have no auto-match; only edit, top (model JOB_WANTED) and details
            // (key job_position) are handled.
            case 2:
                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    JobViewHolder holder1 = (JobViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(2);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    JobViewHolder holder1 = (JobViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "JOB_WANTED");
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                } else if (v.getId() == R.id.rel_view) {
                    JobViewHolder holder1 = (JobViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, JobDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("job_position", in);
                    mContext.startActivity(intent);
                }
                break;
            case 3:
                // Recruit rows: the edit popup gets category 3, top uses JOB_RECRUIT and details
                // go to JobRecruitDataAct under recruit_position.
                if (v.getId() == R.id.rl_edit) {
                    JobZhaoViewHolder holder1 = (JobZhaoViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(3);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    JobZhaoViewHolder holder1 = (JobZhaoViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "JOB_RECRUIT");
                } else if (v.getId() == R.id.rel_view) {
                    JobZhaoViewHolder holder1 = (JobZhaoViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, JobRecruitDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("recruit_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Port-service rows: the popup gets category 4, top uses PORT_SERVICE and the detail
            // screen receives the oid under detail_id.
            case 4:
                if (v.getId() == R.id.rl_edit) {
                    PortServiceViewHolder holder1 = (PortServiceViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(4);
                    editPop1.show(v);


                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    PortServiceViewHolder holder1 = (PortServiceViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "PORT_SERVICE");
                } else if (v.getId() == R.id.rel_view) {
                    PortServiceViewHolder holder1 = (PortServiceViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, PostServeDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("detail_id", in);
                    mContext.startActivity(intent);
                }
                break;
            // Ship-parts rows: the popup gets category 5, top uses SHIP_PARTS and details use
            // accessories_position.
            case 5:
                if (v.getId() == R.id.rl_edit) {
                    ShipAccessoryViewHoler holder1 = (ShipAccessoryViewHoler) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(5);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    ShipAccessoryViewHoler holder1 = (ShipAccessoryViewHoler) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "SHIP_PARTS");
                } else if (v.getId() == R.id.rel_view) {
                    ShipAccessoryViewHoler holder1 = (ShipAccessoryViewHoler) v.getTag();
                    Intent intent = new Intent(mContext, ShipAccessoriesDetailsAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("accessories_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Maintenance rows share the port-service layout but are told apart here by type 6:
            // top uses SHIP_MAINTAIN and details go to ServiceDetailsAct under service_position.
            case 6:

                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    ShipProtectViewHolder holder1 = (ShipProtectViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(6);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    ShipProtectViewHolder holder1 = (ShipProtectViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "SHIP_MAINTAIN");
                } else if (v.getId() == R.id.rel_view) {
                    ShipProtectViewHolder holder1 = (ShipProtectViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, ServiceDetailsAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("service_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Buy rows: top uses SHIP_BUY and details go to ShipBuyDataAct under the key
            // ship_buy_positon, spelled exactly as written.
            case 7:

                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    ShipQiGouViewHolder holder1 = (ShipQiGouViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(7);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    ShipQiGouViewHolder holder1 = (ShipQiGouViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "SHIP_BUY");
                } else if (v.getId() == R.id.rel_view) {
                    ShipQiGouViewHolder holder1 = (ShipQiGouViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, ShipBuyDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("ship_buy_positon", in);
                    mContext.startActivity(intent);
                }
                break;
            // Sell rows: top uses SHIP_SELL and details go to ShipSaledDataAct under
            // sale_position.
            case 8:

                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    ShipSellViewHolder holder1 = (ShipSellViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(8);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    ShipSellViewHolder holder1 = (ShipSellViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "SHIP_SELL");
                } else if (v.getId() == R.id.rel_view) {
                    ShipSellViewHolder holder1 = (ShipSellViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, ShipSaledDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("sale_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Rent-wanted rows: top uses SHIP_WANTED and details go to ShipWantedDataAct under
            // wanted_position.
            case 9:

                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    ShipQiuRentViewHolder holder1 = (ShipQiuRentViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);

                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(9);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    ShipQiuRentViewHolder holder1 = (ShipQiuRentViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "SHIP_WANTED");
                } else if (v.getId() == R.id.rel_view) {
                    ShipQiuRentViewHolder holder1 = (ShipQiuRentViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, ShipWantedDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("wanted_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Lease rows: top uses SHIP_LEASE and details go to ShipRentDataAct under the key
            // rent_detals_position, spelled exactly as written.
            case 10:
                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    ShipRentViewHolder holder1 = (ShipRentViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);

                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(10);
                    editPop1.show(v);
                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    ShipRentViewHolder holder1 = (ShipRentViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "SHIP_LEASE");
                } else if (v.getId() == R.id.rel_view) {
                    ShipRentViewHolder holder1 = (ShipRentViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, ShipRentDataAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("rent_detals_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Auction rows: top uses SHIP_AUCTION and details go to ShipAuctiondetailsAct under
            // ship_action_position.
            case 11:

                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    ShipAuctionViewHolder holder1 = (ShipAuctionViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);

                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(11);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    ShipAuctionViewHolder holder1 = (ShipAuctionViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "SHIP_AUCTION");
                } else if (v.getId() == R.id.rel_view) {
                    ShipAuctionViewHolder holder1 = (ShipAuctionViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, ShipAuctiondetailsAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("ship_action_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Engineering-project rows: top uses PROJECT_ITEM and details use
            // engineerproject_position.
            case 12:

                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    EngineerProjectViewHolder holder1 = (EngineerProjectViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);

                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(12);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    EngineerProjectViewHolder holder1 = (EngineerProjectViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "PROJECT_ITEM");
                } else if (v.getId() == R.id.rel_view) {
                    EngineerProjectViewHolder holder1 = (EngineerProjectViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, EngineerProjectDetailsAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("engineerproject_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Engineering-ship rows: top uses PROJECT_SHIP and details use engineership_position.
            case 13:

                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    EngineerShipViewHolder holder1 = (EngineerShipViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(13);
                    editPop1.show(v);

                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    EngineerShipViewHolder holder1 = (EngineerShipViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "PROJECT_SHIP");
                } else if (v.getId() == R.id.rel_view) {
                    EngineerShipViewHolder holder1 = (EngineerShipViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, EngineerShipDetailsAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("engineership_position", in);
                    mContext.startActivity(intent);
                }
                break;
            // Gas rows: pos holds the ship's oid, so every price row of one ship edits, tops
            // (model GAS_SHIP) and opens the same entry under gasserve_position.
            case 14:
                if (v.getId() == R.id.rl_edit) {
                    T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                    AddGasViewHolder holder1 = (AddGasViewHolder) v.getTag();
                    setEditChange(holder1, viewType);
                    final EditPop editPop1 = new EditPop(mContext, false);
                    editPop1.setDismiss(new EditPop.Dismiss() {
                        @Override
                        public void onDismiss() {
                            AllAdp.this.setEditChange(holder1, viewType);
                        }
                    });
                    editPop1.setAllAdp(this);
                    editPop1.setOid(holder1.getPos());
                    editPop1.setViewType(14);
                    editPop1.show(v);
                } else if (v.getId() == R.id.lin_zhiding) {
                    T.show(mContext, "sbsb22", Toast.LENGTH_SHORT);
                    AddGasViewHolder holder1 = (AddGasViewHolder) v.getTag();
                    applyTop(mToken, (long) holder1.getPos(), "GAS_SHIP");
                } else if (v.getId() == R.id.rel_view) {
                    AddGasViewHolder holder1 = (AddGasViewHolder) v.getTag();
                    Intent intent = new Intent(mContext, GasServeDetailAct.class);
                    long in = holder1.getPos();
                    intent.putExtra("gasserve_position", in);
                    mContext.startActivity(intent);
                }
                break;
        }
    }

    /**
     * For the gas category the row count is the number of price entries, so three ships with two
     * prices each give six rows; every other category counts mList.
     */
    @Override
    public int getItemCount() {
        return viewType == 14 ? oidPrice.size() : mList.size();
    }

    /**
     * Returns the adapter-wide category, except that a pallet row becomes 15 and a ship-dynamic
     * row becomes 16 when DateUtil.compare_date returns -1 for the row's built date against
     * DateUtil.getCurrentDate. RecyclerView keys holder creation and reuse on this value, so such
     * a row gets the gray layout and gray click routing without any change to viewType.
     */
    @Override
    public int getItemViewType(int position) {
        if (viewType == 0) {
            PublicPalletModel.DataBean dataBean = (PublicPalletModel.DataBean) mList.get(position);
            // A null or dash-free loading date skips the comparison and the row stays type 0.
            if (dataBean.getLoadingDate() != null) {
                String[] data = dataBean.getLoadingDate().split("-");
                if(data.length > 1){
                    Calendar now = Calendar.getInstance();
                    // Builds current year, month part and day plus float. For 3-10 with a float of
                    // 2 the string is the current year followed by -3-12; parseLong drops leading
                    // zeros, so 03-09 gives -3-9. A part that is not a whole number makes
                    // parseLong throw NumberFormatException while laying out. The sum is not
                    // carried into the month, so 3-30 with a float of 5 yields day 35.
                    String loadingDate = now.get(Calendar.YEAR) + "-" + Long.parseLong(data[0]) + "-" + (Long.parseLong(data[1]) + dataBean.getFloatLoadingDate());
                    String today = DateUtil.getCurrentDate();
                    // Only -1 changes the type; any other return value keeps the row at 0.
                    int a = DateUtil.compare_date(loadingDate, today);
                    if (a == -1) {
                        return 15;
                    }
                }
            }
        }
        if (viewType == 1) {
            // getEmptyLoadTime is appended as is after the current year and a dash, so a value of
            // 5-20 is compared as the current year followed by -5-20.
            ShipDynamicModel.DataBean dataBean = (ShipDynamicModel.DataBean) mList.get(position);
            Calendar now = Calendar.getInstance();
            String emptyLoadDate = now.get(Calendar.YEAR) + "-" + dataBean.getEmptyLoadTime();
            String today = DateUtil.getCurrentDate();
            int b = DateUtil.compare_date(emptyLoadDate, today);
            if (b == -1) {
                return 16;
            }
        }
        // Every other category, and dated rows that did not compare as -1, keep the adapter-wide
        // value.
        return viewType;
    }

    /**
     * Toggles the holder's edit icon between VISIBLE and INVISIBLE, casting the holder by the
     * given type, which must match its class. onClick calls it once when a popup opens and once on
     * dismiss, so a pair of calls restores the icon: INVISIBLE goes to VISIBLE and back. An icon
     * starting at GONE becomes INVISIBLE on the first call and VISIBLE on the second. A type
     * outside 0 to 16 does nothing.
     */
    private void setEditChange(BaseRecyclerViewHolder holder, int viewType) {

        switch (viewType) {
            case 0:
                PublishViewHold holderem = (PublishViewHold) holder;
                if (holderem.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holderem.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holderem.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                ShipMovementViewHolder holdermo = (ShipMovementViewHolder) holder;
                if (holdermo.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holdermo.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holdermo.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                JobViewHolder holderjv = (JobViewHolder) holder;
                if (holderjv.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holderjv.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holderjv.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                JobZhaoViewHolder holderjz = (JobZhaoViewHolder) holder;
                if (holderjz.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holderjz.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holderjz.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                PortServiceViewHolder holderps = (PortServiceViewHolder) holder;
                if (holderps.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holderps.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holderps.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:
                ShipAccessoryViewHoler holdersa = (ShipAccessoryViewHoler) holder;
                if (holdersa.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holdersa.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holdersa.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 6:
                ShipProtectViewHolder holdersp = (ShipProtectViewHolder) holder;
                if (holdersp.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holdersp.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holdersp.ivEditBule.setVisibility(View.INVISIBLE);
                }

                break;
            case 7:
                ShipQiGouViewHolder holdersq = (ShipQiGouViewHolder) holder;

                if (holdersq.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holdersq.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holdersq.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 8:
                ShipSellViewHolder holderss = (ShipSellViewHolder) holder;

                if (holderss.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holderss.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holderss.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 9:
                ShipQiuRentViewHolder holdersr = (ShipQiuRentViewHolder) holder;

                if (holdersr.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holdersr.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holdersr.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 10:
                ShipRentViewHolder holdersrv = (ShipRentViewHolder) holder;

                if (holdersrv.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holdersrv.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holdersrv.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 11:
                ShipAuctionViewHolder holdersav = (ShipAuctionViewHolder) holder;

                if (holdersav.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holdersav.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holdersav.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 12:
                EngineerProjectViewHolder holderep = (EngineerProjectViewHolder) holder;

                if (holderep.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holderep.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holderep.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 13:
                EngineerShipViewHolder holderes = (EngineerShipViewHolder) holder;

                if (holderes.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holderes.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holderes.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            case 14:
                AddGasViewHolder holderag = (AddGasViewHolder) holder;

                if (holderag.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holderag.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holderag.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            // For gray pallet rows ivEditBule is the view under iv_edit_gray, so the gray layout's
            // own icon is toggled.
            case 15:
                GrayPublishViewHold holder1 = (GrayPublishViewHold) holder;

                if (holder1.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holder1.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holder1.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
            // Gray ship-dynamic rows toggle the view under iv_edit_bule, the same id as in the
            // normal ship-dynamic layout.
            case 16:
                GrayShipMovementViewHolder holdermo1 = (GrayShipMovementViewHolder) holder;

                if (holdermo1.ivEditBule.getVisibility() == View.INVISIBLE) {
                    holdermo1.ivEditBule.setVisibility(View.VISIBLE);
                } else {
                    holdermo1.ivEditBule.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Sends a top request for one entry: modelId is the oid and model names its category, for
     * example SHIP_SELL. The call subscribes on the io scheduler and delivers on the Android main
     * thread, so the callbacks below may touch views. The returned subscription is not stored, so
     * nothing in this adapter cancels a request once sent.
     */
    private void applyTop(String token, Long modelId, String model) {
        ApiImp.get().applyTop(token, modelId, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error that reaches onError gets the same fixed text, whatever its
                        // cause.
                        T.mustShow(mContext, "网络错误", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        // A returnCode of 200 counts as success; any other code passes the
                        // server's msg on as the text instead.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "申请成功", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    //船舶动态
    class ShipMovementViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the entry's oid, written by onBindViewHolder through setPos and read by onClick;
         * it is not the adapter position.
         */
        private int pos;
        private TextView address;
        private TextView shipTonnage;
        private TextView emptyShipDate;
        private LinearLayout match;
        /**
         * Package-visible so onBindViewHolder can set its tag and listener; its click handler
         * reads an adapter position from that tag.
         */
        TextView aotumatch;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinZhiding;
        /**
         * Declared as LinearLayout because this layout's rel_view is cast to that class; the
         * pallet holder casts the same id to RelativeLayout, so each cast must match its own
         * layout.
         */
        LinearLayout mRelView;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * Looks up each child once, so binding never calls findViewById again; the ids come from
         * item_all_ship_movement.
         */
        public ShipMovementViewHolder(View itemView) {
            super(itemView);
            address = (TextView) itemView.findViewById(R.id.tv_shipmovement_address);
            shipTonnage = (TextView) itemView.findViewById(R.id.tv_shipmovement_shipTonnage);
            emptyShipDate = (TextView) itemView.findViewById(R.id.tv_shipmovement_emptyShipDate);
            match = (LinearLayout) itemView.findViewById(R.id.ll_auto_match);
            aotumatch = (TextView) itemView.findViewById(R.id.tv_aotu_match);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinZhiding = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
            mRelView = (LinearLayout) itemView.findViewById(R.id.rel_view);
        }
    }

    //船舶动态（已过期，灰色）
    class GrayShipMovementViewHolder extends BaseRecyclerViewHolder {
        /**
         * Same oid role as in the normal ship-dynamic holder.
         */
        private int pos;
        private TextView address;
        private TextView shipTonnage;
        private TextView emptyShipDate;
        private LinearLayout match;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mRelView;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * Built from item_all_ship_movement_gray, which uses the same ids as the normal layout,
         * rl_edit included; this holder looks up no auto-match or top view, which is why the gray
         * bind wires only edit and row body.
         */
        public GrayShipMovementViewHolder(View itemView) {
            super(itemView);
            address = (TextView) itemView.findViewById(R.id.tv_shipmovement_address);
            shipTonnage = (TextView) itemView.findViewById(R.id.tv_shipmovement_shipTonnage);
            emptyShipDate = (TextView) itemView.findViewById(R.id.tv_shipmovement_emptyShipDate);
            match = (LinearLayout) itemView.findViewById(R.id.ll_auto_match);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mRelView = (LinearLayout) itemView.findViewById(R.id.rel_view);

        }
    }

    //货盘
    class PublishViewHold extends BaseRecyclerViewHolder {
        /**
         * Holds the pallet's oid for top, edit and detail clicks; auto-match uses the tagged
         * position instead.
         */
        private int pos;
        TextView portOfLoading;
        TextView portOfDischange;
        TextView weight;
        TextView date;
        TextView goodsName;
        TextView price;
        /**
         * Tagged by the bind with the adapter position, not the holder.
         */
        TextView aotumatch;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinZhiding;
        RelativeLayout mRelView;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * Ids come from item_publish_recycle; the gray holder below looks up the same text ids but
         * different edit ids.
         */
        public PublishViewHold(View itemView) {
            super(itemView);
            portOfLoading = (TextView) itemView.findViewById(R.id.tv_publish_portOfLoading);
            portOfDischange = (TextView) itemView.findViewById(R.id.tv_publish_portOfDischange);
            weight = (TextView) itemView.findViewById(R.id.tv_publish_weight);
            date = (TextView) itemView.findViewById(R.id.tv_publish_date);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            price = (TextView) itemView.findViewById(R.id.tv_publish_price);
            aotumatch = (TextView) itemView.findViewById(R.id.tv_aotu_match);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinZhiding = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
        }
    }

    //货盘（已过期，灰色）
    class GrayPublishViewHold extends BaseRecyclerViewHolder {
        /**
         * Same oid role as in the normal pallet holder.
         */
        private int pos;
        TextView portOfLoading;
        TextView portOfDischange;
        TextView weight;
        TextView date;
        TextView goodsName;
        TextView price;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        RelativeLayout mRelView;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public GrayPublishViewHold(View itemView) {
            super(itemView);
            portOfLoading = (TextView) itemView.findViewById(R.id.tv_publish_portOfLoading);
            portOfDischange = (TextView) itemView.findViewById(R.id.tv_publish_portOfDischange);
            weight = (TextView) itemView.findViewById(R.id.tv_publish_weight);
            date = (TextView) itemView.findViewById(R.id.tv_publish_date);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            price = (TextView) itemView.findViewById(R.id.tv_publish_price);
            // The gray layout names its edit icon iv_edit_gray, so setEditChange case 15 toggles
            // this view.
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_gray);
            // rl_edit_gray is the id onClick case 15 tests for the edit click.
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit_gray);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);

        }
    }

    //找工作
    class JobViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the job entry's oid, used for edit, top and the job detail screen.
         */
        private int pos;
        LinearLayout mRelView;
        TextView tvJob;
        TextView tvMoney;
        TextView tvJobPlace;
        TextView tvCompany;
        TextView tvShipNum;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;
        TextView tvHead;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * Ids come from item_job_pallet; mLinDing is the top-request view that onClick matches by
         * lin_zhiding.
         */
        public JobViewHolder(View itemView) {
            super(itemView);
            mRelView = (LinearLayout) itemView.findViewById(R.id.rel_view);
            tvJob = (TextView) itemView.findViewById(R.id.tv_job);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvJobPlace = (TextView) itemView.findViewById(R.id.tv_job_place);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            tvShipNum = (TextView) itemView.findViewById(R.id.tv_ship_num);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
        }
    }

    //招工找船员
    class JobZhaoViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the recruit entry's oid.
         */
        private int pos;
        LinearLayout mRelView;
        TextView tvJob;
        TextView tvMoney;
        TextView tvJobPlace;
        TextView tvCompany;
        TextView tvShipNum;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        TextView tvHead;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * Ids come from item_job_zhao, which uses the same text ids as the job-seeking layout, so
         * the two holders differ only in how they are bound.
         */
        public JobZhaoViewHolder(View itemView) {
            super(itemView);
            mRelView = (LinearLayout) itemView.findViewById(R.id.rel_view);
            tvJob = (TextView) itemView.findViewById(R.id.tv_job);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvJobPlace = (TextView) itemView.findViewById(R.id.tv_job_place);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            tvShipNum = (TextView) itemView.findViewById(R.id.tv_ship_num);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //港口服务
    class PortServiceViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the port-service entry's oid.
         */
        private int pos;
        RelativeLayout mRelView;
        TextView tvHead;
        ImageView ivPicture;
        TextView tvShopName;
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * Ids come from item_port_serve_result, the layout shared with maintenance rows.
         */
        public PortServiceViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            ivPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //船舶配件
    class ShipAccessoryViewHoler extends BaseRecyclerViewHolder {
        /**
         * Holds the ship-parts entry's oid.
         */
        private int pos;
        RelativeLayout mRelView;
        ImageView ivTop;
        ImageView ivImage;
        TextView tvTitle;
        TextView tvProductDesc;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public ShipAccessoryViewHoler(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            // The top mark lives under iv_top in this layout and is set or cleared on every bind.
            ivTop = (ImageView) itemView.findViewById(R.id.iv_top);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvProductDesc = (TextView) itemView.findViewById(R.id.tv_product_desc);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //船舶维护
    class ShipProtectViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the maintenance entry's oid; the fields mirror the port-service holder because
         * both inflate the same layout, plus ivTop for the top mark.
         */
        private int pos;
        RelativeLayout mRelView;
        ImageView ivTop;
        TextView tvHead;
        ImageView ivPicture;
        TextView tvShopName;
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public ShipProtectViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            ivTop = (ImageView) itemView.findViewById(R.id.iv_top);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            ivPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //船舶求购 列表
    class ShipQiGouViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the buy entry's oid. Three other holders inflate the same item_ship_qiu_gou
         * layout; each keeps its own class so the instanceof chain in onBindViewHolder can tell
         * buy, sell, wanted and lease rows apart.
         */
        private int pos;
        RelativeLayout mRelView;
        ImageView ivTop;
        TextView tvShipMold;
        TextView tvShipNo;
        TextView tvMoney;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public ShipQiGouViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            ivTop = (ImageView) itemView.findViewById(R.id.iv_top);
            tvShipMold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tvShipNo = (TextView) itemView.findViewById(R.id.tv_ship_no);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //船舶出售
    class ShipSellViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the sell entry's oid.
         */
        private int pos;
        RelativeLayout mRelView;
        ImageView ivTop;
        TextView tvShipMold;
        TextView tvShipNo;
        TextView tvMoney;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public ShipSellViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            ivTop = (ImageView) itemView.findViewById(R.id.iv_top);
            tvShipMold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tvShipNo = (TextView) itemView.findViewById(R.id.tv_ship_no);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //船舶求租
    class ShipQiuRentViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the rent-wanted entry's oid.
         */
        private int pos;
        RelativeLayout mRelView;
        ImageView ivTop;
        TextView tvShipMold;
        TextView tvShipNo;
        TextView tvMoney;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public ShipQiuRentViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            ivTop = (ImageView) itemView.findViewById(R.id.iv_top);
            tvShipMold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tvShipNo = (TextView) itemView.findViewById(R.id.tv_ship_no);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //船舶出租
    class ShipRentViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the lease entry's oid.
         */
        private int pos;
        RelativeLayout mRelView;
        TextView tvShipMold;
        TextView tvShipNo;
        TextView tvMoney;
        ImageView ivTop;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public ShipRentViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            tvShipMold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tvShipNo = (TextView) itemView.findViewById(R.id.tv_ship_no);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            ivTop = (ImageView) itemView.findViewById(R.id.iv_top);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //拍卖船
    class ShipAuctionViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the auction entry's oid.
         */
        private int pos;
        RelativeLayout mRelView;
        ImageView ivTop;
        TextView tvHead;
        ImageView ivUrl;
        TextView tvShipType;
        TextView tvShipTon;
        TextView tvAuctionCompany;
        TextView shipNum;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public ShipAuctionViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            // In this layout the top mark lives under iv_isstick rather than iv_top.
            ivTop = (ImageView) itemView.findViewById(R.id.iv_isstick);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            ivUrl = (ImageView) itemView.findViewById(R.id.iv_url);
            tvShipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
            tvShipTon = (TextView) itemView.findViewById(R.id.tv_ship_ton);
            tvAuctionCompany = (TextView) itemView.findViewById(R.id.tv_auction_company);
            shipNum = (TextView) itemView.findViewById(R.id.ship_num);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //工程项目
    class EngineerProjectViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the engineering-project entry's oid; the field names follow the auction holder
         * though the bound content differs.
         */
        private int pos;
        RelativeLayout mRelView;
        ImageView ivTop;
        TextView tvHead;
        ImageView ivUrl;
        TextView tvShipType;
        TextView tvShipTon;
        TextView tvAuctionCompany;
        /**
         * Found under ship_num and written with the needed count followed by 艘.
         */
        TextView shipNum;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public EngineerProjectViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            ivTop = (ImageView) itemView.findViewById(R.id.iv_isstick);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            ivUrl = (ImageView) itemView.findViewById(R.id.iv_url);
            tvShipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
            tvShipTon = (TextView) itemView.findViewById(R.id.tv_ship_ton);
            tvAuctionCompany = (TextView) itemView.findViewById(R.id.tv_auction_company);
            shipNum = (TextView) itemView.findViewById(R.id.ship_num);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //工程择船
    class EngineerShipViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the engineering-ship entry's oid.
         */
        private int pos;
        RelativeLayout mRelView;
        ImageView ivStick;
        TextView tvShipType;
        TextView tvContact;
        TextView tvTon;
        TextView tvContactPhone;
        ImageView ivEditDelete;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public EngineerShipViewHolder(View itemView) {
            super(itemView);
            mRelView = (RelativeLayout) itemView.findViewById(R.id.rel_view);
            // The top mark here is found under iv_stick and bound through ivStick.
            ivStick = (ImageView) itemView.findViewById(R.id.iv_stick);
            tvShipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
            tvContact = (TextView) itemView.findViewById(R.id.tv_contact);
            tvTon = (TextView) itemView.findViewById(R.id.tv_ton);
            tvContactPhone = (TextView) itemView.findViewById(R.id.tv_contact_phone);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);
        }
    }

    //加油船
    class AddGasViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the ship's oid taken from itemList, so every price row of one ship carries the
         * same value.
         */
        private int pos;
        LinearLayout mRelView;
        ImageView imageView3;
        ImageView ivEditDelete;
        /**
         * Private, but the adapter can still read it because this is an inner class; shown only on
         * the last row of a ship's group when that row's isMore is true.
         */
        private TextView isMore;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        TextView gasCompany;
        TextView gasAddress;
        TextView tvGasPrice1;
        /**
         * Top-button area, visible only on the last row of each ship's group.
         */
        LinearLayout ZhiDing;
        /**
         * Kept as plain View, so any view class under show_lin works; its visibility follows
         * ZhiDing.
         */
        View mLinShow;
        /**
         * Also a plain View; its visibility follows the ship header, shown on a ship's first row
         * and hidden on the rest.
         */
        View mLinShowOne;
        LinearLayout mLinDing;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * Ids come from item_add_gass; imageView3 and the header, price, more and top views are
         * looked up once here and toggled on each bind.
         */
        public AddGasViewHolder(View itemView) {
            super(itemView);
            mRelView = (LinearLayout) itemView.findViewById(R.id.rel_view);
            imageView3 = (ImageView) itemView.findViewById(R.id.imageView3);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.iv_edit_delete);
            isMore = (TextView) itemView.findViewById(R.id.tv_gas_ismore);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
            gasCompany = (TextView) itemView.findViewById(R.id.gas_company);
            gasAddress = (TextView) itemView.findViewById(R.id.gas_address);
            tvGasPrice1 = (TextView) itemView.findViewById(R.id.tv_gas_price1);
            ZhiDing = (LinearLayout) itemView.findViewById(R.id.zhi_ding);
            mLinShow = itemView.findViewById(R.id.show_lin);
            mLinShowOne = itemView.findViewById(R.id.show_lin_one);
            mLinDing = (LinearLayout) itemView.findViewById(R.id.lin_zhiding);

        }
    }
}
