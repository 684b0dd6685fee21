package melraria.haiyunyihao.features.weather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.model.WeatherServiceModel;

import java.util.List;

/**
 * The marine weather reports of the backend (WeatherAct's first ones, MoreWeatherAct's pages): title and release time.
 */
public class WeatherNoticeAdapter extends BaseAdapter {
    private Context mContext;
    private List<WeatherServiceModel.DataBean> mList;

    public WeatherNoticeAdapter(Context context, List<WeatherServiceModel.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setItems(List<WeatherServiceModel.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public WeatherServiceModel.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_weather_notice, null);
        }
        WeatherServiceModel.DataBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
        return convertView;
    }
}
