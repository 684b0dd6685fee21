/*
 * Backs an editable form of product rows, where each row holds one picture and a description, and
 * turns the rows into a JSON payload of picture ids and descriptions. Tapping a row records its
 * position, checks storage permission, opens a single-image cropping gallery, then scales and
 * uploads the chosen image so that the server's id lands in that row. Description edits are
 * written straight back into the list beans. Deleting a row is done locally for rows with no
 * server id, and through the server otherwise, after which an EventBus message tells other screens
 * to refresh.
 */
package melraria.haiyunyihao.features.shipaccessories.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.shipaccessories.bean.PhotoBean;
import melraria.haiyunyihao.features.shipaccessories.bean.UploadPhotoBean;
import melraria.haiyunyihao.model.DeleteProductModel;
import melraria.haiyunyihao.model.UpdatePhotoModel;
import melraria.haiyunyihao.network.ApiImp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.MyTools;
import util.SPUtils;
import util.T;

public class ShipAccessoriesPulishAdp extends BaseAdapter implements View.OnClickListener {
    private List<UploadPhotoBean> mList;
    private Context mContext;
    /**
     * Row position of the last picture tap; addOneByOne and fileUpdate read it after the gallery
     * returns, so it must be set before selectPhoto runs.
     */
    private int clickPoint;
    private List<String> photoPaths;
    public static final int PERMISSON_STORGE = 19;
    /**
     * Scaled copy of the picked image; it is uploaded and then deleted once the server accepts it.
     */
    private File scal;
    /**
     * Read once at construction with an empty-string default and sent with both upload and delete
     * requests.
     */
    private String token;
    private boolean isNotify = false;
    /**
     * type and modelId are only sent with the server delete request, so their setters must be
     * called before a delete on a saved row.
     */
    private String type = "";
    private long modelId;
    private Boolean isFirst = null;


    public void setType(String type) {
        this.type = type;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public ShipAccessoriesPulishAdp(Context context, List<UploadPhotoBean> list) {
        super();
        this.mContext = context;
        this.mList = list;
        token = (String) SPUtils.get(context, "token", "");
        photoPaths = new ArrayList<>();

    }

    public void setData(List<UploadPhotoBean> list) {
        mList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Returns true as soon as any row has a null or 0 picId, meaning its picture was never
     * uploaded or was cleared; an empty list returns false.
     */
    public boolean picIsEmpty() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPicId() == null || mList.get(i).getPicId() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any row's description is null or empty; an empty list returns false.
     */
    public boolean desIsEmpty() {
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.isEmpty(mList.get(i).getDescription())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rows with a non-zero oId keep it in the bean, while new rows omit it. For example, a new row
     * with picId 5 and a saved row with picId 7 and oId 3 give two PhotoBeans, only the second
     * carrying 3, serialised by Gson into one JSON array.
     */
    public String getmList() {
        List<PhotoBean> beanList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            PhotoBean photoBean = null;
            if (mList.get(i).getoId() == null || mList.get(i).getoId() == 0) {
                photoBean = new PhotoBean(mList.get(i).getPicId(), mList.get(i).getDescription());
            } else {
                photoBean = new PhotoBean(mList.get(i).getPicId(), mList.get(i).getDescription(), mList.get(i).getoId());
            }
            beanList.add(photoBean);
        }
        Gson gson = new Gson();
        String str = gson.toJson(beanList);
        Log.d("doc_seekbar", str);
        return str;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public UploadPhotoBean getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        isNotify = true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated each time, so each TextWatcher goes
        // on a new EditText and only ever writes to this row's position.
        final View view = View.inflate(mContext, R.layout.accessories_publish, null);
        final ShipAccessoriesPulishViewHolder holder = new ShipAccessoriesPulishViewHolder(view);
        holder.product.setText("产品" + (position + 1));
        String s = mList.get(position).getPath();
        if (s != null && !s.equals("")) {
            if (s.contains("http")) {
                Picasso.with(mContext).load(s).placeholder(R.mipmap.home_detail).error(R.mipmap.home_detail).into(holder.gridImgadd);
            } else {
                Picasso.with(mContext).load("file:///" + s).placeholder(R.mipmap.home_detail).resize(300, 300).centerCrop().error(R.mipmap.home_detail).into(holder.gridImgadd);
            }
            holder.gridImgadd.setVisibility(View.VISIBLE);
            holder.gridImgDel.setVisibility(View.VISIBLE);
        } else {
            holder.gridImgadd.setVisibility(View.INVISIBLE);
            holder.gridImgDel.setVisibility(View.INVISIBLE);
        }
        isFirst = true;
        // The saved text is set before the watcher is attached, so filling the field does not fire
        // a write-back.
        holder.etProductDescription.setText(mList.get(position).getDescription());
        holder.etProductDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mList.get(position).setDescription(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each clickable view carries its row position as a tag, and the single onClick reads it
        // back to know which row was acted on.
        holder.root.setOnClickListener(this);
        holder.root.setTag(position);
        holder.gridImgDel.setOnClickListener(this);
        holder.gridImgDel.setTag(position);
        holder.tvDelete.setOnClickListener(this);
        holder.tvDelete.setTag(position);
        return view;
    }

    /**
     * The upload result is stored in the row at clickPoint when the upload starts, which the row
     * tap sets before the gallery opens.
     */
    public void addOneByOne(String path) {
        // MyTools.scal produces a smaller file whose path replaces the row's picture path; picId
        // is only set later, when fileUpdate succeeds.
        this.notifyDataSetChanged();
        scal = MyTools.scal(path);
        mList.get(clickPoint).setPath(scal.getAbsolutePath());
        fileUpdate(token, update(scal));
    }

    /**
     * Used when the picker was opened for an activity: the cropped path is handed over through
     * EventBus with action 129 instead of being placed in a row.
     */
    public void addAct(String path) {
        EventBus.getDefault().post(new EventMessage(129, path));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grid_img_del:
                int delPoint = (int) v.getTag();
                // The path and picId are both cleared, so the row needs a new picture.
                mList.get(delPoint).setPath("");
                mList.get(delPoint).setPicId(null);
                notifyDataSetChanged();
                break;
            case R.id.root:
                clickPoint = (int) v.getTag();
                checkPermission(false);
                break;
            case R.id.tv_delete:
                // A row with a null or 0 oId exists only on the device and is dropped at once; a
                // saved row is deleted on the server first and removed only if that succeeds.
                int temp = (int) v.getTag();
                T.show(mContext, "sbsb", Toast.LENGTH_SHORT);
                if (mList.get(temp).getoId() == null || mList.get(temp).getoId() == 0) {
                    mList.remove(temp);
                    notifyDataSetChanged();
                } else {
                    deleteAllProduct(temp, modelId, mList.get(temp).getoId());
                }
                break;
        }
    }

    /**
     * mContext must be an Activity for the request call. When permission has to be requested, the
     * gallery is not opened here, so the result handler with code 19 has to call this again.
     * Without runtime permissions the gallery opens directly.
     */
    public void checkPermission(boolean isActivity) {
        if (App.hasRuntimePermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        (Activity) mContext,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        PERMISSON_STORGE);
            } else {
                selectPhoto(isActivity);
            }
        } else {
            selectPhoto(isActivity);
        }
    }

    /**
     * Opens a gallery limited to one image with cropping, and passes the cropped file path to
     * either addAct or addOneByOne depending on isActivity.
     */
    protected void selectPhoto(final boolean isActivity) {//从相册中选择照片
        RxGalleryFinal
                .with(mContext)
                .image()
                .radio()
                .crop()
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultSubscriber<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        Log.d("doc_seekbar", imageRadioResultEvent.getResult().toString());
                        if (isActivity) {
                            addAct(imageRadioResultEvent.getResult().getCropPath());
                        } else {
                            addOneByOne(imageRadioResultEvent.getResult().getCropPath());
                        }
                    }
                }).openGallery();
    }


    /**
     * Wraps the file as a multipart form field named "photo" with an image/jpg content type and
     * the file's own name.
     */
    public MultipartBody.Part update(File file1) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file1);
        return MultipartBody.Part.createFormData("photo", file1.getName(), requestFile);
    }

    private void deleteAllProduct(final int position, long id, long oid) {
        // The row object is captured before the request so that, when the reply comes back,
        // removal by identity still hits the right row even if positions shifted meanwhile.
        final UploadPhotoBean item = mList.get(position);
        ApiImp.get().deleteAllProduct(token, id, oid, type)
                .subscribeOn(Schedulers.io())//在子线程中工作
                .observeOn(AndroidSchedulers.mainThread())//订阅需要在主线程中工作
                .subscribe(new Observer<DeleteProductModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request posts the same action 9 message as a successful delete,
                        // so listeners refresh in both cases.
                        EventMessage messageEvent = new EventMessage();
                        messageEvent.action = 9;
                        EventBus.getDefault().post(messageEvent);
                    }

                    @Override
                    public void onNext(DeleteProductModel deleteProductModel) {
                        if (deleteProductModel.getReturnCode() == 200) {
                            EventMessage messageEvent = new EventMessage();
                            messageEvent.action = 9;
                            EventBus.getDefault().post(messageEvent);
                            // Removal uses the row captured at click time.
                            mList.remove(item);
                            notifyDataSetChanged();
                        } else {
                            T.show(mContext, deleteProductModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    private void fileUpdate(String token, MultipartBody.Part part) {
        // Captured now rather than read at reply time, so the returned id goes to the row that
        // started the upload even if clickPoint changes before the server answers.
        final UploadPhotoBean item = mList.get(clickPoint);
        ApiImp.get().fileUpdate(token, part)
                .subscribeOn(Schedulers.io())//在子线程中工作
                .observeOn(AndroidSchedulers.mainThread())//订阅需要在主线程中工作
                .subscribe(new Observer<UpdatePhotoModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UpdatePhotoModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            MyTools.deleteFile(scal);
                            // The id is taken from the first element of the reply's data list;
                            // from then on picIsEmpty treats this row as filled.
                            item.setPicId(updatePhotoModel.getData().get(0).getOid());
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg()
                                    , 0);
                        }
                    }
                });
    }

    /**
     * Looks up the six row views once per inflated row; getView reads them straight from the new
     * holder rather than from the view tag.
     */
    class ShipAccessoriesPulishViewHolder {
        TextView product;
        FrameLayout root;
        ImageView gridImgadd;
        ImageView gridImgDel;
        EditText etProductDescription;
        TextView tvDelete;

        public ShipAccessoriesPulishViewHolder(View view) {
            this.product = (TextView) view.findViewById(R.id.tv_product);
            this.root = (FrameLayout) view.findViewById(R.id.root);
            this.gridImgadd = (ImageView) view.findViewById(R.id.grid_img_add);
            this.gridImgDel = (ImageView) view.findViewById(R.id.grid_img_del);
            this.etProductDescription = (EditText) view.findViewById(R.id.et_product_description);
            this.tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            view.setTag(this);
        }
    }
}
