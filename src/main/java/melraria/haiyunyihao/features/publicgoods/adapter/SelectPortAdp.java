/*
 * Shows a list of port names in one of three roles chosen at construction. A left list (mIsLeft)
 * marks one picked row. A right list works in top or bottom mode, set by setRightPosition, and
 * each mode keeps its own pick, where a second tap on the same row deselects it. Every row view
 * shares this adapter as its click listener. The row position travels in the view tag set at bind
 * time, and onClick updates the selection fields, reports the result through
 * OnLeftViewItemClickListener and redraws all rows. mIsCenter only decides which item layout is
 * inflated.
 */
package melraria.haiyunyihao.features.publicgoods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;

import java.util.List;

public class SelectPortAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<String> mList;                        //左侧数据源
    Context mContext;
    /**
     * When true, rows use the centered item layout instead of the left one; selection logic is the
     * same.
     */
    boolean mIsCenter;
    /**
     * -1 means no row is picked; the same holds for the two right-list positions below.
     */
    private int selectPosition=-1;
    private int rightTopPosition=-1;
    private int rightBottomPosition=-1;
    private View center;
    private View left;
    OnLeftViewItemClickListener mLeftOnItemClickListener;
    private boolean isCheck;
    private boolean isRCheck;
    /**
     * The last row tapped in top mode, used to spot a repeated tap on the same row;
     * preBottomSelect does the same for bottom mode.
     */
    int preSelect=-1;
    private boolean isLeftTop;
    private int preBottomSelect=-1;
    private boolean mIsLeft;
    private boolean isReset;

    public SelectPortAdp(Context context, List list, boolean isCenter, boolean mIsLeft) {
        mContext = context;
        this.mList = list;
        mIsCenter = isCenter;
        this.mIsLeft = mIsLeft;
    }

    /**
     * Clears every pick and the repeat-tap history back to -1 and redraws, so no row shows a mark.
     */
    public void reset(){
        rightTopPosition=-1;
        rightBottomPosition=-1;
        selectPosition=-1;
        preSelect=-1;
        preBottomSelect=-1;
        isReset=true;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition){
        this.selectPosition=selectPosition;
    }

    /**
     * true routes taps and marks to the top selection and false to the bottom one; it only matters
     * when mIsLeft is false.
     */
    public void setRightPosition(boolean isLeftTop){
        this.isLeftTop=isLeftTop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder leftViewHolder;
        if (mIsCenter) {
            center = LayoutInflater.from(mContext).inflate(R.layout.item_selectport_center, parent, false);
            center.setOnClickListener(this);
            leftViewHolder = new SelectPortViewHolder(center);
        } else {
            left = LayoutInflater.from(mContext).inflate(R.layout.item_selectport_left, parent, false);
            left.setOnClickListener(this);
            leftViewHolder = new SelectPortViewHolder(left);
        }
        return leftViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SelectPortViewHolder) holder).tvSelectPortLeft.setText(mList.get(position));
        ((SelectPortViewHolder) holder).itemView.setTag(position);
        // A left list marks selectPosition, and a right list marks rightTopPosition or
        // rightBottomPosition depending on isLeftTop.
        if(mIsLeft){
            if(selectPosition==position){
                ((SelectPortViewHolder) holder).ivSelected.setVisibility(View.VISIBLE);
            }else if(isReset){
                ((SelectPortViewHolder) holder).ivSelected.setVisibility(View.INVISIBLE);
            }else {
                ((SelectPortViewHolder) holder).ivSelected.setVisibility(View.INVISIBLE);
            }

        }else {
            if(isLeftTop){
                if(rightTopPosition==position){
                    ((SelectPortViewHolder) holder).ivSelected.setVisibility(View.VISIBLE);
                }else {
                    ((SelectPortViewHolder) holder).ivSelected.setVisibility(View.INVISIBLE);
                }

            }else {
                if(rightBottomPosition==position){
                    ((SelectPortViewHolder) holder).ivSelected.setVisibility(View.VISIBLE);
                }else {
                    ((SelectPortViewHolder) holder).ivSelected.setVisibility(View.INVISIBLE);
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        selectPosition= (int) v.getTag();
        if(!mIsLeft&&isLeftTop){
            // Repeated taps toggle the pick. Example: tap row 2 and rightTopPosition becomes 2;
            // tap 2 again and isCheck turns true, the pick becomes -1 and -1 is reported; a third
            // tap selects row 2 again. Tapping a different row picks it and resets isCheck.
            if(selectPosition==preSelect){
                isCheck=!isCheck;
                if(isCheck){
                    rightTopPosition=-1;
                }else {
                    rightTopPosition=selectPosition;
                }
            }else {
                rightTopPosition=selectPosition;
                isCheck=false;
            }
            preSelect=selectPosition;
            if(mLeftOnItemClickListener!=null){
                mLeftOnItemClickListener.onLeftItemClick(v,rightTopPosition);
            }
            notifyDataSetChanged();
        }else if(!mIsLeft&&!isLeftTop){
            rightBottomPosition=selectPosition;
            if(selectPosition==preBottomSelect){
                isRCheck=!isRCheck;
                if(isRCheck){
                    rightBottomPosition=-1;
                }else {
                    rightBottomPosition=selectPosition;
                }
            }else {
                rightBottomPosition=selectPosition;
                isRCheck=false;
            }

            preBottomSelect=selectPosition;
            if(mLeftOnItemClickListener!=null){
                mLeftOnItemClickListener.onLeftItemClick(v,rightBottomPosition);
            }
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
            if (mLeftOnItemClickListener != null) {
                mLeftOnItemClickListener.onLeftItemClick(v, selectPosition);
            }
        }
    }


    class SelectPortViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelectPortLeft;
        ImageView ivSelected;

        public SelectPortViewHolder(View itemView) {
            super(itemView);
            tvSelectPortLeft = (TextView) itemView.findViewById(R.id.tv_selectport_left);
            ivSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
        }
    }

    /**
     * Receives the tapped row view and the resulting position, which is -1 when a right-list tap
     * cleared the pick.
     */
    public interface OnLeftViewItemClickListener {
        void onLeftItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnLeftViewItemClickListener listener) {
        mLeftOnItemClickListener = listener;
    }

}
