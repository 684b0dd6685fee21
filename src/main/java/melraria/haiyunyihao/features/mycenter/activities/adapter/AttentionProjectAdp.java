/*
 * Shows the user's followed items as one RecyclerView list, with a different row layout for each
 * relation type, and lets a row be unfollowed or opened. getItemViewType turns each record's
 * relationType string into a number from 1 to 11, or 0 for anything else. onCreateViewHolder picks
 * the layout and holder class for that number, and onBindViewHolder fills the holder by testing
 * its runtime class. The delete button of each bound row closes its swipe layout and calls
 * cancelFollow. That call sends the request on an IO thread and, back on the main thread, drops
 * the record from the shared list and redraws every row. Tapping a row opens the detail activity
 * for its type, passing the record's relationId.
 */
package melraria.haiyunyihao.features.mycenter.activities.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.features.engineerproject.EngineerProjectDetailsAct;
import melraria.haiyunyihao.features.engineerproject.EngineerShipDetailsAct;
import melraria.haiyunyihao.features.gasserve.GasServeDetailAct;
import melraria.haiyunyihao.features.gasserve.bean.GasModel;
import melraria.haiyunyihao.features.portserve.PostServeDataAct;
import melraria.haiyunyihao.features.shipaccessories.ShipAccessoriesDetailsAct;
import melraria.haiyunyihao.features.shipauction.ShipAuctiondetailsAct;
import melraria.haiyunyihao.features.shiplease.ShipRentDataAct;
import melraria.haiyunyihao.features.shiplease.ShipWantedDataAct;
import melraria.haiyunyihao.features.shipmaintenance.ServiceDetailsAct;
import melraria.haiyunyihao.features.shipsale.ShipBuyDataAct;
import melraria.haiyunyihao.features.shipsale.ShipSaledDataAct;
import melraria.haiyunyihao.model.AllMyProjectFollow;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.DensityUtil;
import util.SPUtils;
import util.T;

/**
 * Adapter over AllMyProjectFollow.DataBean records. The list it holds is the caller's own object,
 * not a copy, so the removal in cancelFollow changes whatever list was last handed in through the
 * constructor or resetItems.
 */
public class AttentionProjectAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    /**
     * Session token, read once at construction and passed to every unfollow request. A value
     * stored later under the same preference key is not seen until a new adapter is built.
     */
    private final String token;
    private Context mContext;
    /**
     * Backing records, indexed by adapter position. It may be null, which getItemCount reports as
     * zero rows.
     */
    private List<AllMyProjectFollow.DataBean> mList;

    /**
     * Keeps the context for inflating rows, loading images, showing toasts and starting detail
     * activities.
     */
    public AttentionProjectAdp(Context context, List<AllMyProjectFollow.DataBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        // Reads the saved "token" preference, falling back to an empty string when none has been
        // stored.
        token = (String) SPUtils.get(context, "token", "");
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the list reference and redraws every row. The previous list object is left as it
     * was. Passing null gives an empty list, because getItemCount treats null as zero.
     */
    public void resetItems(List<AllMyProjectFollow.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder recyclerHolder = null;
        switch (viewType) {
            case 1:
                // Inflating with attachToRoot false lets RecyclerView attach the row itself while
                // the row still gets layout params from the parent.
                recyclerHolder = new PortViewHolder(mLayoutInflater.inflate(R.layout.item_port_serve_del, parent, false));
                break;
            case 2:
                recyclerHolder = new ShipAccessoriesViewHolder(mLayoutInflater.inflate(R.layout.item_port_serv, parent, false));
                break;
            case 3:
                recyclerHolder = new MianViewHolder(mLayoutInflater.inflate(R.layout.item_port_serve_del, parent, false));
                break;
            case 4:
                recyclerHolder = new ShipBuyViewHolder(mLayoutInflater.inflate(R.layout.item_ship_buy_del, parent, false));

                break;
            case 5:
                recyclerHolder = new ShipSellViewholder(mLayoutInflater.inflate(R.layout.item_ship_saled_del, parent, false));
                break;
            case 6:
                recyclerHolder = new ShipRentViewHolder(mLayoutInflater.inflate(R.layout.item_ship_saled_del, parent, false));
                break;
            case 7:
                recyclerHolder = new ShipWantedViewHolder(mLayoutInflater.inflate(R.layout.item_ship_buy_del, parent, false));
                break;
            case 8:
                recyclerHolder = new ShipAuctionViewHolder(mLayoutInflater.inflate(R.layout.item_ship_auction_del, parent, false));

                break;
            case 9:
                recyclerHolder = new ShipProjectViewHolder(mLayoutInflater.inflate(R.layout.item_ship_auction_del, parent, false));
                break;
            case 10:
                recyclerHolder = new EngineerShipViewHolder(mLayoutInflater.inflate(R.layout.item_engineer_ship_del, parent, false));
                break;
            case 11:
                recyclerHolder = new GasShipViewHolder(mLayoutInflater.inflate(R.layout.item_gas_serce_del, parent, false));
                break;
            default:
                // Type 0, from an unrecognised relationType, gets a bare View in an anonymous
                // holder. No branch of onBindViewHolder matches that holder, so the row stays
                // blank and takes no taps.
                recyclerHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
        }
        return recyclerHolder;
    }

    /**
     * Asks the server to drop the follow identified by modelId and type, then updates the list.
     * The record is fetched by position before the request starts, so the later removal targets
     * that record and not whatever sits at that index when the reply arrives. The token parameter
     * hides the field of the same name, and each caller in this class passes the field.
     */
    public void cancelFollow(final String token, Long modelId, String type, final int position) {
        final AllMyProjectFollow.DataBean item = mList.get(position);
        // The request runs on an IO thread and its callbacks on the main thread, which they need
        // because they show toasts and change the adapter.
        ApiImp.get().cancelFollow(token, modelId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the call, whatever its cause, shows the same short toast
                        // asking the user to check the network, and the list is left unchanged.
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel ga) {
                        // Return code 200 counts as success. Any other code keeps the row and
                        // shows the server's message instead.
                        if (ga.getReturnCode() == 200) {
                            // Removes the item from the same list object the caller handed in. The
                            // caller's list shrinks too.
                            mList.remove(item);
                            // Rebinding every row refreshes the position that each delete listener
                            // captured in onBindViewHolder, so later taps use indexes in the
                            // shortened list.
                            notifyDataSetChanged();
                        } else
                            T.mustShow(mContext, ga.getMsg(), Toast.LENGTH_SHORT);

                    }
                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final AllMyProjectFollow.DataBean dataBean = mList.get(position);
        if (holder instanceof PublishViewHold) {
            //这几种类型无需绑定
        } else if (holder instanceof ShipDynamicViewHolder) {
        } else if (holder instanceof JobFindViewHolder) {
        } else if (holder instanceof RecruitViewHolder) {
        } else if (holder instanceof PortViewHolder) {
            // Port-service rows (type 1).
            final PortViewHolder holder1 = (PortViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe layout slides shut before the unfollow request is sent, so the row
                    // is no longer left open while the reply is pending.
                    holder1.sw.close();
                    // relationId and relationType identify the followed record to the server;
                    // position is the index this row had when it was last bound.
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostServeDataAct.class);
                    // This branch passes the id through a Bundle under "detail_id". The other
                    // branches put it straight on the Intent, each under its own key.
                    Bundle b = new Bundle();
                    b.putLong("detail_id", dataBean.getRelationId());
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                }
            });
            // Picasso loads the logo asynchronously. When a recycled row is rebound, the new
            // request replaces any pending one for the same ImageView.
            Picasso.with(mContext).load(dataBean.getLogoURL()).into(holder1.iv_picture);
            holder1.tv_shop_name.setText(dataBean.getName());
            holder1.tv_name.setText(dataBean.getContacts());
            holder1.tv_phone.setText(dataBean.getContactNumber());
            holder1.tv_address.setText(dataBean.getAddress());
        } else if (holder instanceof MianViewHolder) {
            // Maintenance rows (type 3) use the same layout and fields as port rows. Only the
            // detail activity and its extra key differ.
            final MianViewHolder holder1 = (MianViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ServiceDetailsAct.class);
                    intent.putExtra("service_position", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });
            Picasso.with(mContext).load(dataBean.getLogoURL()).into(holder1.iv_picture);
            holder1.tv_shop_name.setText(dataBean.getName());
            holder1.tv_address.setText(dataBean.getAddress());
            holder1.tv_name.setText(dataBean.getContacts());
            holder1.tv_phone.setText(dataBean.getContactNumber());
        } else if (holder instanceof ShipAccessoriesViewHolder) {
            // Ship-parts rows (type 2), on the item_port_serv layout.
            final ShipAccessoriesViewHolder holder1 = (ShipAccessoriesViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });
            Picasso.with(mContext).load(dataBean.getLogoURL()).into(holder1.image);
            holder1.title.setText(dataBean.getName());
            // The main-product text is preceded by a fixed run of spaces, which indents it inside
            // its view.
            holder1.produceDesc.setText("                    " + dataBean.getMainProduct());
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShipAccessoriesDetailsAct.class);
                    intent.putExtra("accessories_position", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof ShipBuyViewHolder) {
            // Ship-buy rows (type 4). Price and tonnage are shown as ranges, with separate views
            // for the start and end values.
            final ShipBuyViewHolder holder1 = (ShipBuyViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShipBuyDataAct.class);
                    intent.putExtra("ship_buy_positon", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });
            holder1.tv_money_from.setText(dataBean.getPriceStart());
            holder1.tv_money_to.setText(dataBean.getPriceEnd());
            holder1.tv_ship_no_from.setText(dataBean.getTonnageStart());
            holder1.tv_ship_no_to.setText(dataBean.getTonnageEnd());
            holder1.tv_ship_mold.setText(dataBean.getType());
        } else if (holder instanceof ShipSellViewholder) {
            // Ship-sale rows (type 5), showing a single price and a single tonnage rather than
            // ranges.
            final ShipSellViewholder holder1 = (ShipSellViewholder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShipSaledDataAct.class);
                    intent.putExtra("sale_position", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });
            holder1.tv_ship_mold.setText(dataBean.getType());
            holder1.tv_money.setText(dataBean.getPrice());
            holder1.tv_ship_no.setText(dataBean.getShipTonnage());
        } else if (holder instanceof ShipWantedViewHolder) {
            // Wanted rows (type 7) are bound exactly like buy rows, field for field; only the
            // detail activity and extra key differ.
            final ShipWantedViewHolder holder1 = (ShipWantedViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShipWantedDataAct.class);
                    intent.putExtra("wanted_position", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });
            holder1.tv_money_from.setText(dataBean.getPriceStart());
            holder1.tv_money_to.setText(dataBean.getPriceEnd());
            holder1.tv_ship_no_from.setText(dataBean.getTonnageStart());
            holder1.tv_ship_no_to.setText(dataBean.getTonnageEnd());
            holder1.tv_ship_mold.setText(dataBean.getType());
        } else if (holder instanceof ShipRentViewHolder) {
            // Lease rows (type 6) are bound like sale rows, with a single price and tonnage.
            final ShipRentViewHolder holder1 = (ShipRentViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShipRentDataAct.class);
                    intent.putExtra("rent_detals_position", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });
            holder1.tv_ship_mold.setText(dataBean.getType());
            holder1.tv_money.setText(dataBean.getPrice());
            holder1.tv_ship_no.setText(dataBean.getShipTonnage());
        } else if (holder instanceof ShipAuctionViewHolder) {
            // Auction rows (type 8).
            final ShipAuctionViewHolder holder1 = (ShipAuctionViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShipAuctiondetailsAct.class);
                    intent.putExtra("ship_action_position", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });

            Picasso.with(mContext).load(dataBean.getLogoURL()).into(holder1.url);

            holder1.shipType.setText(dataBean.getType());
            // The auction-company view shows the record's name.
            holder1.auctionCompany.setText(dataBean.getName());


            holder1.shipTon.setText(dataBean.getShipTonnage());
        } else if (holder instanceof EngineerShipViewHolder) {
            // Engineering-ship rows (type 10).
            final EngineerShipViewHolder holder1 = (EngineerShipViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EngineerShipDetailsAct.class);
                    intent.putExtra("engineership_position", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });

            // Each value gets a fixed caption in front; for example a type of "A" shows as
            // "船舶类型：A".
            holder1.shipType.setText("船舶类型：" + dataBean.getType());
            holder1.contact.setText("联系人：" + dataBean.getContacts());
            holder1.ton.setText("吨位：" + dataBean.getShipTonnage());
            holder1.contactPhone.setText("联系电话" + dataBean.getContactNumber());
        } else if (holder instanceof ShipProjectViewHolder) {
            // Engineering-project rows (type 9) reuse the auction layout. Their fields are
            // therefore read from the auction view ids; see ShipProjectViewHolder for which id
            // holds which value.
            final ShipProjectViewHolder holder1 = (ShipProjectViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EngineerProjectDetailsAct.class);
                    intent.putExtra("engineerproject_position", dataBean.getRelationId());
                    mContext.startActivity(intent);
                }
            });

            // A logo request is made only when a URL is present. Without one the ImageView is left
            // as it is.
            if (dataBean.getLogoURL() != null) {
                Picasso.with(mContext).load(dataBean.getLogoURL()).into(holder1.url);
            }
            holder1.projectName.setText(dataBean.getName());
            holder1.shipType.setText(dataBean.getType());
            // Fixed captions are written into proCom and tvTon on every bind, and the record's
            // address fills the project-company view.
            holder1.proCom.setText("工程单位：");
            holder1.tvTon.setText("需要");
            holder1.projectCompany.setText(dataBean.getAddress());
            // The count is appended to a fixed prefix; a numbers value of 3 shows as "数量3".
            holder1.shipNum.setText("数量" + dataBean.getNumbers());
        } else if (holder instanceof GasShipViewHolder) {
            // Gas-service rows (type 11). Besides fixed fields they get one extra TextView per oil
            // entry.
            final GasShipViewHolder holder1 = (GasShipViewHolder) holder;
            holder1.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.sw.close();
                    cancelFollow(token, dataBean.getRelationId(), dataBean.getRelationType(), position);
                }
            });
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail activity is started from the clicked view's context rather than
                    // from the stored mContext.
                    Intent intent = new Intent(v.getContext(), GasServeDetailAct.class);
                    intent.putExtra("gasserve_position", dataBean.getRelationId());
                    v.getContext().startActivity(intent);
                }
            });
            // Oil entries for this record. One TextView per entry is added to llOidParent further
            // down.
            List<GasModel> gasTypeViews = dataBean.getGasTypeViews();

            holder1.tvCompany.setText(dataBean.getName());
            // The company, product and details views are set visible on each bind, whatever state
            // the recycled row had.
            holder1.tvCompany.setVisibility(View.VISIBLE);
            holder1.tv_service_port.setText(dataBean.getMainProduct());
            holder1.tv_service_port.setVisibility(View.VISIBLE);
            holder1.details.setVisibility(View.VISIBLE);
            // Logs the container's child count before the old oil rows are trimmed.
            Log.d("parentCount:", holder1.llOidParent.getChildCount() + "");
            // Oil rows added by an earlier bind are removed first, so only the first two children
            // stay. The rows for this record are then appended.
            if (holder1.llOidParent.getChildCount() > 2) {
                // For example, a recycled row with two fixed children and three old oil rows has
                // five children. removeViews(2, 3) then leaves the two fixed ones.
                holder1.llOidParent.removeViews(2, holder1.llOidParent.getChildCount() - 2);
            }
            // After the trim the count is at most two, so the oil rows are appended on every bind.
            if (holder1.llOidParent.getChildCount() <= 2) {
                // Each entry becomes one line formatted as "油种/油价：type/price". With two entries
                // the container ends up with four children.
                for (int i = 0; i < gasTypeViews.size(); i++) {
                    TextView tv = new TextView(mContext);
                    tv.setText("油种/油价：" + gasTypeViews.get(i).getOilType() + "/" +
                            gasTypeViews.get(i).getOilPrice());
                    // The text colour comes from the app's colour resource rgb_43_88_123.
                    tv.setTextColor(mContext.getResources().getColor(R.color.rgb_43_88_123));
                    // 16 dp is converted to pixels for the screen's density and used as left
                    // padding only.
                    int padding = DensityUtil.dip2px(mContext, 16);
                    tv.setPadding(padding, 0, 0, 0);
                    holder1.llOidParent.addView(tv);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows instead of calling size() on
        // null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each relationType string to the number used by onCreateViewHolder. The numbers here
        // and the cases there must be changed together, or a type would get the wrong layout or
        // the blank placeholder.
        switch (mList.get(position).getRelationType()) {
            case "PORT_SERVICE":
                return 1;
            case "SHIP_PARTS":
                return 2;
            case "SHIP_MAINTAIN":
                return 3;
            case "SHIP_BUY":
                return 4;
            case "SHIP_SELL":
                return 5;
            case "SHIP_LEASE":
                return 6;
            case "SHIP_WANTED":
                return 7;
            case "SHIP_AUCTION":
                return 8;
            case "PROJECT_ITEM":
                return 9;
            case "PROJECT_SHIP":
                return 10;
            case "GAS_SHIP":
                return 11;

        }
        // Any string not listed falls through to 0, which onCreateViewHolder turns into an empty
        // placeholder row.
        return 0;
    }

    /**
     * Holder for type 2 rows on item_port_serv. Besides the image, title and product text, it
     * keeps the swipe layout and delete button that the bind code wires up.
     */
    class ShipAccessoriesViewHolder extends BaseRecyclerViewHolder {
        private final ImageView image;
        private final TextView title;
        private final TextView produceDesc;
        private final ImageView isTop;
        private SwipeLayout sw;
        private TextView tv_del;

        public ShipAccessoriesViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            produceDesc = (TextView) itemView.findViewById(R.id.tv_product_desc);
            isTop = (ImageView) itemView.findViewById(R.id.iv_top);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }


    }

    /**
     * Holder for type 1 rows on item_port_serve_del. tv_del and sw are looked up through the base
     * class's findView; the other views use itemView.findViewById.
     */
    class PortViewHolder extends BaseRecyclerViewHolder {
        ImageView iv_picture;//图片
        TextView tv_shop_name;//店铺名称
        TextView tv_name;//客户名称
        TextView tv_phone;//联系电话
        TextView tv_address;
        ImageView iv_stick;//置顶
        private TextView tv_del;
        private SwipeLayout sw;

        public PortViewHolder(View itemView) {
            super(itemView);
            iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
            tv_del = (TextView) findView(R.id.tv_message_delete);
            sw = (SwipeLayout) findView(R.id.swipe_layout);
        }
    }

    /**
     * Holder for type 3 rows. It uses the same item_port_serve_del layout and view ids as
     * PortViewHolder, so both bind branches write the same fields.
     */
    class MianViewHolder extends BaseRecyclerViewHolder {
        ImageView iv_picture;//图片
        TextView tv_shop_name;//店铺名称
        TextView tv_name;//客户名称
        TextView tv_phone;//联系电话
        TextView tv_address;
        private SwipeLayout sw;
        private TextView tv_del;

        public MianViewHolder(View itemView) {
            super(itemView);
            iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);

        }
    }

    /**
     * Holder for type 4 rows on item_ship_buy_del. The from and to views hold the two ends of the
     * price and tonnage ranges.
     */
    class ShipBuyViewHolder extends BaseRecyclerViewHolder {
        /**
         * 船型：
         * 意向金额
         * 吨数：
         * 至
         */
        TextView tv_ship_mold;//船型
        TextView tv_money_from;//起始意向价格
        TextView tv_money_to;//后期意向价格
        TextView tv_ship_no_from;//起始吨数
        TextView tv_ship_no_to;//后期吨数
        ImageView iv_stick;//置顶


        private SwipeLayout sw;
        private TextView tv_del;

        public ShipBuyViewHolder(View itemView) {
            super(itemView);
            tv_ship_mold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tv_money_from = (TextView) itemView.findViewById(R.id.tv_money_from);
            tv_money_to = (TextView) itemView.findViewById(R.id.tv_money_to);
            tv_ship_no_from = (TextView) itemView.findViewById(R.id.tv_ship_no_from);
            tv_ship_no_to = (TextView) itemView.findViewById(R.id.tv_ship_no_to);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    /**
     * Holder for type 5 rows on item_ship_saled_del, with one view each for ship type, price and
     * tonnage.
     */
    class ShipSellViewholder extends BaseRecyclerViewHolder {
        /**
         * 船型：
         * 意向金额
         * 吨数：
         */
        TextView tv_ship_mold;//船型
        TextView tv_money;//意向价格
        TextView tv_ship_no;//吨数
        ImageView iv_stick;//置顶

        private SwipeLayout sw;
        private TextView tv_del;

        public ShipSellViewholder(View itemView) {
            super(itemView);
            tv_ship_mold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_ship_no = (TextView) itemView.findViewById(R.id.tv_ship_no);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    /**
     * Holder for type 7 rows. It shares the item_ship_buy_del layout and view ids with
     * ShipBuyViewHolder.
     */
    class ShipWantedViewHolder extends BaseRecyclerViewHolder {
        /**
         * 船型：
         * 意向金额
         * 吨数：
         * 至
         */
        TextView tv_ship_mold;//船型
        TextView tv_money_from;//起始意向价格
        TextView tv_money_to;//后期意向价格
        TextView tv_ship_no_from;//起始吨数
        TextView tv_ship_no_to;//后期吨数
        ImageView iv_stick;//置顶
        private SwipeLayout sw;
        private TextView tv_del;

        public ShipWantedViewHolder(View itemView) {
            super(itemView);
            tv_ship_mold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tv_money_from = (TextView) itemView.findViewById(R.id.tv_money_from);
            tv_money_to = (TextView) itemView.findViewById(R.id.tv_money_to);
            tv_ship_no_from = (TextView) itemView.findViewById(R.id.tv_ship_no_from);
            tv_ship_no_to = (TextView) itemView.findViewById(R.id.tv_ship_no_to);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    /**
     * Holder for type 6 rows. It shares the item_ship_saled_del layout and view ids with
     * ShipSellViewholder.
     */
    class ShipRentViewHolder extends BaseRecyclerViewHolder {
        /**
         * 船型：
         * 意向金额
         * 吨数：
         */
        TextView tv_ship_mold;//船型
        TextView tv_money;//意向价格
        TextView tv_ship_no;//吨数
        ImageView iv_stick;//置顶
        private SwipeLayout sw;
        private TextView tv_del;

        public ShipRentViewHolder(View itemView) {
            super(itemView);
            tv_ship_mold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_ship_no = (TextView) itemView.findViewById(R.id.tv_ship_no);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    /**
     * Holder for type 8 rows on item_ship_auction_del: image, ship type, tonnage and auction
     * company, plus the swipe and delete views.
     */
    class ShipAuctionViewHolder extends BaseRecyclerViewHolder {
        private ImageView url;
        private TextView shipType;//标题
        private TextView shipTon;//船吨
        private TextView auctionCompany;//拍卖公司
        private ImageView isStick;//是否置顶
        private SwipeLayout sw;
        private TextView tv_del;

        public ShipAuctionViewHolder(View itemView) {
            super(itemView);
            url = (ImageView) itemView.findViewById(R.id.iv_url);
            shipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
            shipTon = (TextView) itemView.findViewById(R.id.tv_ship_ton);
            auctionCompany = (TextView) itemView.findViewById(R.id.tv_auction_company);
            isStick = (ImageView) itemView.findViewById(R.id.iv_isstick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
            // Stores the holder as the row view's tag, so code that holds only the view can get
            // back to its fields.
            itemView.setTag(this);
        }
    }

    class JobFindViewHolder extends BaseRecyclerViewHolder {
        TextView tv_job;//意向职位
        TextView tv_money;//意向薪酬
        TextView tv_job_place;//工作地点
        TextView tv_ship_num;//可供职船数
        TextView tv_company;//公司
        TextView tv_ship_order;//船舶排序
        ImageView iv_stick;//置顶



        private SwipeLayout sw;
        private TextView tv_del;

        public JobFindViewHolder(View itemView) {
            super(itemView);
            tv_job = (TextView) itemView.findViewById(R.id.tv_job);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_job_place = (TextView) itemView.findViewById(R.id.tv_job_place);
            tv_ship_num = (TextView) itemView.findViewById(R.id.tv_ship_num);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tv_ship_order = (TextView) itemView.findViewById(R.id.tv_ship_order);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    class RecruitViewHolder extends BaseRecyclerViewHolder {
        TextView tv_job;//招聘职位
        TextView tv_money;//薪酬
        TextView tv_job_place;//工作地点
        TextView tv_ship_num;//需要船数
        TextView tv_company;//公司
        TextView tv_ship_order;//船舶排序
        ImageView iv_stick;//置顶


        private SwipeLayout sw;
        private TextView tv_del;

        public RecruitViewHolder(View itemView) {
            super(itemView);
            tv_job = (TextView) itemView.findViewById(R.id.tv_job);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_job_place = (TextView) itemView.findViewById(R.id.tv_job_place);
            tv_ship_num = (TextView) itemView.findViewById(R.id.tv_ship_num);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tv_ship_order = (TextView) itemView.findViewById(R.id.tv_ship_order);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    /**
     * Holder for type 10 rows on item_engineer_ship_del. Its four text views get captioned values
     * in onBindViewHolder.
     */
    class EngineerShipViewHolder extends BaseRecyclerViewHolder {
        private TextView shipType;//船舶类型
        private TextView contact;//联系人
        private TextView ton;//吨位
        private TextView contactPhone;//联系电话
        private ImageView isStick;//是否置顶


        private SwipeLayout sw;
        private TextView tv_del;

        public EngineerShipViewHolder(View itemView) {
            super(itemView);
            shipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
            contact = (TextView) itemView.findViewById(R.id.tv_contact);
            ton = (TextView) itemView.findViewById(R.id.tv_ton);
            contactPhone = (TextView) itemView.findViewById(R.id.tv_contact_phone);
            isStick = (ImageView) itemView.findViewById(R.id.iv_stick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    /**
     * Holder for type 9 rows on the auction layout. Field names differ from the ids they are read
     * from: projectName uses tv_ship_type, shipType uses tv_ship_ton and projectCompany uses
     * tv_auction_company. The project name therefore appears where an auction row shows its ship
     * type.
     */
    class ShipProjectViewHolder extends BaseRecyclerViewHolder {
        private ImageView url;
        private TextView projectName;//标题
        private TextView shipType;//船型
        private TextView projectCompany;//工程单位
        private TextView shipNum;//数量
        private ImageView isStick;//是否置顶


        private SwipeLayout sw;
        private TextView tv_del;
        private TextView proCom;
        private TextView tvTon;

        /**
         * The private constructor can still be called from onCreateViewHolder, because the holder
         * is an inner class of this adapter.
         */
        private ShipProjectViewHolder(View itemView) {
            super(itemView);
            url = (ImageView) itemView.findViewById(R.id.iv_url);
            projectName = (TextView) itemView.findViewById(R.id.tv_ship_type);
            shipType = (TextView) itemView.findViewById(R.id.tv_ship_ton);
            projectCompany = (TextView) itemView.findViewById(R.id.tv_auction_company);
            shipNum = (TextView) itemView.findViewById(R.id.ship_num);
            isStick = (ImageView) itemView.findViewById(R.id.iv_isstick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);

            // Caption views of the layout, which the bind code overwrites with fixed text on every
            // bind.
            proCom = (TextView) itemView.findViewById(R.id.proCom);
            tvTon = (TextView) itemView.findViewById(R.id.tv_ton);
            itemView.setTag(this);

        }
    }

    class PublishViewHold extends BaseRecyclerViewHolder {
        private TextView portOfLoading;//货物装运港口
        private TextView portOfDischange;//卸货港口
        private TextView weight;//吨数
        private TextView date;//装船日期
        private TextView goodsName;//货物名字
        private TextView price;//意向价格
        private ImageView stick;//置顶
        private SwipeLayout sw;
        private TextView tv_del;

        public PublishViewHold(View itemView) {
            super(itemView);
            portOfLoading = (TextView) itemView.findViewById(R.id.tv_publish_portOfLoading);
            portOfDischange = (TextView) itemView.findViewById(R.id.tv_publish_portOfDischange);
            weight = (TextView) itemView.findViewById(R.id.tv_publish_weight);
            date = (TextView) itemView.findViewById(R.id.tv_publish_date);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            price = (TextView) itemView.findViewById(R.id.tv_publish_price);
            stick = (ImageView) itemView.findViewById(R.id.iv_stick);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    class ShipDynamicViewHolder extends BaseRecyclerViewHolder {

        TextView tv_add;
        TextView tv_ship_no;
        TextView tv_ship_time;

        private SwipeLayout sw;
        private TextView tv_del;

        public ShipDynamicViewHolder(View itemView) {
            super(itemView);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
            tv_ship_no = (TextView) itemView.findViewById(R.id.tv_ship_no);
            tv_ship_time = (TextView) itemView.findViewById(R.id.tv_ship_time);
            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);
        }
    }

    /**
     * Holder for type 11 rows on item_gas_serce_del. It extends RecyclerView.ViewHolder directly,
     * not BaseRecyclerViewHolder.
     */
    class GasShipViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCompany;
        private TextView tv_service_port;
        private TextView details;
        private final ImageView isStick;
        private LinearLayout llOidParent;
        private SwipeLayout sw;
        private TextView tv_del;


        public GasShipViewHolder(View itemView) {
            super(itemView);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            tv_service_port = (TextView) itemView.findViewById(R.id.tv_service_port);
            details = (TextView) itemView.findViewById(R.id.tv_details);
            isStick = (ImageView) itemView.findViewById(R.id.imageView3);
            // Container for the oil rows. Its first two children come from the layout, and any
            // children after them are added at bind time and removed on the next bind.
            llOidParent = (LinearLayout) itemView.findViewById(R.id.ll_oidParent);

            sw = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            tv_del = (TextView) itemView.findViewById(R.id.tv_message_delete);

        }
    }
}
