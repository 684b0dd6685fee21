/*
 * Shows WeatherBean FutureBean entries as list rows. The date and weekday are joined with a space,
 * the day and night weather are joined with "转", and the temperature text is shown as it is. For
 * example, dayTime 晴 with night 多云 shows 晴转多云. A null field appears as the text "null".
 */
package melraria.haiyunyihao.features.weather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseListAdapter;
import melraria.haiyunyihao.features.weather.bean.WeatherBean;

import java.util.List;

/**
 * The forecast of the city shown in WeatherAct: one row a day with date, weekday, day and night weather and temperature.
 */
public class WeatherAdapter extends BaseListAdapter<WeatherBean.ResultBean.FutureBean> {

    public WeatherAdapter(Context context, List<WeatherBean.ResultBean.FutureBean> list) {
        super(context, list);
    }

    @Override
    public View initView(int position, WeatherBean.ResultBean.FutureBean bean, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the layout params on item_weather's root are not
            // applied to the row.
            convertView = View.inflate(context, R.layout.item_weather, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getDate() + " " + bean.getWeek());
        ((TextView) convertView.findViewById(R.id.tv_weather)).setText(bean.getDayTime() + "转" + bean.getNight());
        ((TextView) convertView.findViewById(R.id.tv_temperature)).setText(bean.getTemperature());
        return convertView;
    }
}
