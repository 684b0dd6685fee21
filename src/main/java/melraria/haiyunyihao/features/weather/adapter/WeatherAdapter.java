package melraria.haiyunyihao.features.weather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.weather.bean.WeatherBean;

import java.util.List;

/**
 * The forecast of the city shown in WeatherAct: one row a day with date, weekday, day and night weather and temperature.
 */
public class WeatherAdapter extends BaseAdapter {
    private Context mContext;
    private List<WeatherBean.ResultBean.FutureBean> mList;

    public WeatherAdapter(Context context, List<WeatherBean.ResultBean.FutureBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public WeatherBean.ResultBean.FutureBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_weather, null);
        }
        WeatherBean.ResultBean.FutureBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getDate() + " " + bean.getWeek());
        ((TextView) convertView.findViewById(R.id.tv_weather)).setText(bean.getDayTime() + "转" + bean.getNight());
        ((TextView) convertView.findViewById(R.id.tv_temperature)).setText(bean.getTemperature());
        return convertView;
    }
}
