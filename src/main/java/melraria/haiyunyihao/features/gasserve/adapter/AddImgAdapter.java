/*
 * Runs a grid of photo cells: image paths followed by a trailing add cell, with new photos
 * uploaded to collect their server ids. Tapping the add cell checks storage permission and opens a
 * multi-select picker. addAll then puts each chosen path before the add cell, queues one upload
 * per path and runs the batch through fileUpdate. Each successful upload stores its oid in
 * photoIdList and its path in photoIdPaths at the same index, which the delete button uses to drop
 * a photo's id along with it. addUpdate shows photos that were uploaded earlier, whose ids are
 * supplied through setPhotoIdList.
 */
package melraria.haiyunyihao.features.gasserve.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.model.UpdatePhotoModel;
import melraria.haiyunyihao.network.ApiImp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import util.MyTools;
import util.SPUtils;
import util.T;

public class AddImgAdapter extends BaseAdapter {
    /**
     * Request code passed with the storage permission request.
     */
    public static final int PERMISSON_STORGE = 0x13;
    /**
     * Marks the add cell in mList; the constructor adds it only when it is given no paths.
     */
    private final String FLAG_ADD = "FLAG_ADD";
    private final String token;
    private Context mContext;
    /**
     * Paths shown in the grid, with the add cell last when present; remote paths contain "http".
     */
    private List<String> mList;
    /**
     * Caps the cells shown; with the add cell taking a slot, at most six photos fit.
     */
    private int maxNum = 6;

    private ProgressDialog mDialog;
    /**
     * Reused buffer for the picker's chosen paths, cleared on each pick.
     */
    private ArrayList<String> photoPaths;
    private List<Long> photoIdList;
    /**
     * The grid path of each id in photoIdList, at the same index, so a deleted photo takes its own
     * id along whatever order the uploads answered in.
     */
    private List<String> photoIdPaths = new ArrayList<>();
    /**
     * Uploads queued by add and not yet run; fileUpdate runs them and then clears the queue.
     */
    private ArrayList<Observable<UpdatePhotoModel>> uploads = new ArrayList<>();
    private boolean isLoading;
    private int total;
    private int i;
    private File scal;

    public AddImgAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        photoIdList = new ArrayList<>();
        photoPaths = new ArrayList<>();
        // An empty or null list is replaced by one holding only the add cell, so the grid starts
        // with a single cell.
        if (mList == null || mList.size() == 0) {
            mList = new ArrayList<>();
            mList.add(FLAG_ADD);
        }
        token = (String) SPUtils.get(mContext, "token", "");
    }

    public List<Long> getPhotoIdList() {
        return photoIdList;
    }

    public void setPhotoIdList(List<Long> photoIdList) {
        this.photoIdList = photoIdList;
    }

    /**
     * 新增，这里只做单个图片的增加，思路：
     * 把新增的一项加到 倒数第二项
     */
    public void add(String paths) {
        // Example: with 4 photos and the add cell (5 entries) and 6 paths picked, the first two go
        // in (sizes 6, then 7) and the other four are skipped without an upload.
        if (mList.size() <= maxNum) {
            // Inserting before the last entry keeps the add cell at the end.
            mList.add(mList.size() - 1, paths);
            scal = MyTools.scal(paths);
            final String path = paths;
            // The upload is only built here, from the file that MyTools.scal returns for the path;
            // nothing is sent until fileUpdate subscribes.
            Observable<UpdatePhotoModel> observable = ApiImp.get().fileUpdate(token, update(scal))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<UpdatePhotoModel>() {
                        @Override
                        public void call(UpdatePhotoModel updatePhotoModel) {
                            // Keeps the first oid of a successful response, with its photo's path
                            // at the same index.
                            if (updatePhotoModel.getReturnCode() == 200) {
                                photoIdList.add(updatePhotoModel.getData().get(0).getOid());
                                photoIdPaths.add(path);
                            }
                        }
                    });
            uploads.add(observable);
        }
        notifyDataSetChanged();
    }

    protected void showDialog(@NonNull String text) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            // The message is set only when the dialog is first created; later calls keep that
            // first text.
            mDialog.setMessage(text);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    protected void dissmissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 新增， 思路把新的list 加到倒数第二个位置
     */
    public void addAll(List<String> list) {
        total = list.size();
        i = 0;
        isLoading = false;
        for (String item : list) {
            showDialog("正在上传");
            add(item);
        }
        // Uploads start only after every path is queued, so the whole batch runs as one merged
        // stream.
        fileUpdate();

    }

    public void addAllUpdate(List<String> list) {
        for (String item : list) {
            addUpdate(item);
        }
    }

    /**
     * Adds a path to the grid without queuing an upload. Its id is the one at the same index of
     * the list given to setPhotoIdList.
     */
    public void addUpdate(String paths) {
        if (mList.size() <= maxNum) {
            mList.add(mList.size() - 1, paths);
            // Calls must follow the order of the ids given to setPhotoIdList, or ids and paths
            // fall out of step.
            photoIdPaths.add(paths);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 6 photos plus the add cell make 7 entries but only 6 cells, so the add cell
        // drops out of view once the grid is full.
        return mList == null || mList.size() == 0 ? 0 : mList.size() > maxNum ? maxNum : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_img, null);
            holder = new ViewHolder();
            holder.imgViewDel = (ImageView) convertView.findViewById(R.id.grid_img_del);
            holder.imgViewAdd = (ImageView) convertView.findViewById(R.id.grid_img_add);
            holder.mLl = (FrameLayout) convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mList.get(position).equals(FLAG_ADD)) {
            //显示添加的按钮
            holder.imgViewDel.setVisibility(View.INVISIBLE);
            holder.imgViewAdd.setVisibility(View.INVISIBLE);
        } else {
            holder.imgViewAdd.setVisibility(View.VISIBLE);
            holder.imgViewDel.setVisibility(View.VISIBLE);
            // Remote paths load as given; local paths get a file URI and a 300 by 300 center crop.
            if (mList.get(position).contains("http")) {
                Picasso.with(mContext).load(mList.get(position))
                        .error(R.mipmap.all_edit).placeholder(R.mipmap.all_edit).into(holder.imgViewAdd);
            } else {
                Picasso.with(mContext).load("file:///" + mList.get(position))
                        .resize(300, 300).centerCrop()
                        .error(R.mipmap.all_edit).placeholder(R.mipmap.all_edit).into(holder.imgViewAdd);
            }
        }
        holder.imgViewDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the path, and the id uploaded for it when there is one.
                if (mList.size() > position) {
                    // indexOf matches the first equal path, so if the same path was added twice,
                    // the first stored id is the one removed.
                    int idIndex = photoIdPaths.indexOf(mList.remove(position));
                    if (idIndex >= 0) {
                        photoIdList.remove(idIndex);
                        photoIdPaths.remove(idIndex);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        holder.mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add cell reacts to a tap on the cell body.
                if (mList.get(position).equals(FLAG_ADD)) {
                    //添加
                    checkPermission();
                }
            }
        });

        return convertView;
    }

    private void checkPermission() {
        // When App.hasRuntimePermissions() is false, the picker opens without any permission check.
        if (App.hasRuntimePermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity here. The grant result goes to that Activity
                // under PERMISSON_STORGE, and this branch does not open the picker.
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSON_STORGE);
            } else {
                selectPhoto();
            }
        } else {
            selectPhoto();
        }
    }

    protected void selectPhoto() {
        // Up to 6 images can be picked at once, but add keeps only as many as fit in the grid.
        RxGalleryFinal rxGalleryFinal =
                RxGalleryFinal
                        .with(mContext)
                        .image()
                        .multiple()
                        .maxSize(6)
                        .imageLoader(ImageLoaderType.PICASSO);
        rxGalleryFinal.subscribe(new RxBusResultSubscriber<ImageMultipleResultEvent>() {

            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                Toast.makeText(mContext, "已选择" + imageMultipleResultEvent.getResult().size() + "张图片",
                        Toast.LENGTH_SHORT).show();
                photoPaths.clear();
                for (int i = 0; i < imageMultipleResultEvent.getResult().size(); i++) {
                    MediaBean mediaBean = imageMultipleResultEvent.getResult().get(i);
                    photoPaths.add(mediaBean.getOriginalPath());
                }
                // Each pick refills the buffer and starts a new upload batch.
                addAll(photoPaths);
            }
        }).openGallery();
    }

    public MultipartBody.Part update(File path) {
        // Sends the file under the form field "photo", with its own file name and an image/jpg
        // type.
        return MultipartBody.Part.createFormData("photo", path.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), path));
    }

    private void fileUpdate() {
        // mergeDelayError subscribes to all queued uploads together and holds back any error until
        // the others have ended, so one failed upload does not stop the rest.
        Observable.mergeDelayError(uploads)
                .subscribe(new Observer<UpdatePhotoModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                        // Clearing the queue after the batch ends keeps finished uploads from
                        // being sent again with the next batch.
                        uploads.clear();
                        dissmissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploads.clear();
                        dissmissDialog();
                        T.mustShow(mContext, "上传失败", android.widget.Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(UpdatePhotoModel updatePhotoModel) {

                        if (updatePhotoModel.getReturnCode() == 200) {
                            // The id is kept in add(). The dialog closes on the first success.
                            dissmissDialog();
                        } else {
                            // A refused upload shows the server message; add stored no id for it.
                            T.show(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    class ViewHolder {
        ImageView imgViewAdd;
        ImageView imgViewDel;
        FrameLayout mLl;
    }

}
