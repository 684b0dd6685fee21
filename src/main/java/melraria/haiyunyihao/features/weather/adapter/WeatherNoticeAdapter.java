/*
 * Lists WeatherServiceModel entries, each row showing the title and the createTime string
 * unchanged. Recycled rows are reused, and both texts are set on every bind, so a reused row shows
 * only its new entry.
 */
package melraria.haiyunyihao.features.weather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseListAdapter;
import melraria.haiyunyihao.model.WeatherServiceModel;

import java.util.List;

/**
 * The marine weather reports of the backend (WeatherAct's first ones, MoreWeatherAct's pages): title and release time.
 */
public class WeatherNoticeAdapter extends BaseListAdapter<WeatherServiceModel.DataBean> {

    public WeatherNoticeAdapter(Context context, List<WeatherServiceModel.DataBean> list) {
        super(context, list);
    }

    @Override
    public View initView(int position, WeatherServiceModel.DataBean bean, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout params on the root of item_weather are ignored.
            convertView = View.inflate(context, R.layout.item_weather_notice, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
        return convertView;
    }
}
