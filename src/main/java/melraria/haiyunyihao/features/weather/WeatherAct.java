/*
 * Shows current weather, a multi-day forecast and a list of weather notices for the user's city.
 * initEvent reads the saved token, starts a one-shot location request and fires two backend
 * requests: one fills the notice header text, and the other fills the notice list with at most two
 * entries. When a location fix or a city chosen in the picker arrives, getFormatName trims its
 * name and the MobAPI Weather API is queried with it. That query's callback parses the result into
 * weatherBean and fills the today fields and the forecast list. Tapping a notice opens its details
 * page by oid, and the more row opens MoreWeatherAct.
 */
package melraria.haiyunyihao.features.weather;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.mob.mobapi.API;
import com.mob.mobapi.APICallback;
import com.mob.mobapi.MobAPI;
import com.mob.mobapi.apis.Weather;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.address.ChooseCityUtil;
import melraria.haiyunyihao.address.CityUtils;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.weather.adapter.WeatherAdapter;
import melraria.haiyunyihao.features.weather.adapter.WeatherNoticeAdapter;
import melraria.haiyunyihao.features.weather.bean.WeatherBean;
import melraria.haiyunyihao.model.WeatherInfoModel;
import melraria.haiyunyihao.model.WeatherServiceModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.view.AutoHeightListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class WeatherAct extends BaseActivity implements AMapLocationListener, APICallback, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_today_weather)
    TextView tvTodayWeather;
    @BindView(R.id.tv_today_tp)
    TextView tvTodayTp;
    @BindView(R.id.auto_list_view)
    AutoHeightListView autoListView;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private WeatherBean weatherBean;
    private OptionsPickerView pvOptions;
    private String token = "";
    private String tx;
    @BindView(R.id.auto_list_content)
    AutoHeightListView autoListContent;
    private WeatherNoticeAdapter adapter;

    /**
     * Backing list handed to the notice adapter when it is constructed; later results are passed
     * in through setItems rather than added here.
     */
    private List<WeatherServiceModel.DataBean> list = new ArrayList<>();
    private TextView tv;
    /**
     * data1 holds the at most two notices shown in the list and is what item clicks index into;
     * data keeps the full response.
     */
    private List<WeatherServiceModel.DataBean> data1;
    private List<WeatherServiceModel.DataBean> data;

    @Override
    protected int getViewId() {
        return R.layout.act_weather;
    }

    @Override
    protected void initEvent() {
        // City tables are loaded here because the picker opened from tvCity reads
        // CityUtils.options1Items and options2Items.
        CityUtils.initCitys(this);
        token = (String) SPUtils.get(getApplicationContext(), "token", "");
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        MobAPI.initSDK(mContext, "YOUR_MOB_APP_KEY");
        initViewController(autoListContent);
        // Starts the location request; its answer arrives later in onLocationChanged, which
        // updates tvCity and triggers the weather query.
        init();
        View header = LayoutInflater.from(this).inflate(R.layout.weather_head, null, false);
        tv = (TextView) header.findViewById(R.id.tv_notice);
        LinearLayout llMore = (LinearLayout) findViewById(R.id.ll_more);
        // One progress dialog covers both requests below; each response or error calls
        // dissmisProgressDialog, so the first one to finish closes it.
        showProgressDialog("正在加载中...");
        getWeatherInfo(tv);

        getWeatherService();

        // The header is added before setAdapter, which makes it row 0 of the list and shifts every
        // notice down by one.
        autoListContent.addHeaderView(header);
        adapter = new WeatherNoticeAdapter(this, list);
        autoListContent.setAdapter(adapter);
        autoListContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the notice header
                if (position!=0){
                    Intent intent = new Intent(mContext,WeatherStateDetailsAct.class);
                    // Row position 1 maps to data1 index 0, so with two notices positions 1 and 2
                    // open the first and second oid.
                    intent.putExtra("weather_oid",data1.get(position-1).getOid());
                    startActivity(intent);
                }
            }
        });

        tvCity.setOnClickListener(this);
        llMore.setOnClickListener(this);

    }

    private void getWeatherInfo(final TextView tv) {
        mSubscription = ApiImp.get().getWeatherInfo(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WeatherInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // On failure a retry view is shown whose click reopens the dialog and
                        // repeats this same request with the same TextView.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getWeatherInfo(tv);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(WeatherInfoModel weatherInfoModel) {
                        dissmisProgressDialog();
                        // A return code of 200 counts as success; any other code shows the server
                        // message as a toast, where appending an empty string turns a null message
                        // into the text null.
                        if (weatherInfoModel.getReturnCode() == 200) {
                            if (weatherInfoModel.getData() != null && weatherInfoModel.getData().size() != 0) {
                                // Only the first entry's notice goes into the header; an empty or
                                // missing list leaves the previous text in place.
                                tv.setText(weatherInfoModel.getData().get(0).getNotice());
                            }

                        } else {
                            T.mustShow(getApplication(), weatherInfoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    private void getWeatherService() {
        mSubscription = ApiImp.get().getWeatherService(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WeatherServiceModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getWeatherService();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(WeatherServiceModel weatherServiceModel) {
                        dissmisProgressDialog();
                        if (weatherServiceModel.getReturnCode() == 200) {
                            data = weatherServiceModel.getData();
                            // A missing list is treated as empty so the copy below and setItems
                            // get a non-null list.
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            data1 = new ArrayList<>(2);
                            // show at most the first two entries
                            if (data.size() > 2) {
                                for (int i = 0; i < 2; i++) {
                                    data1.add(data.get(i));
                                }
                            } else {
                                data1.addAll(data);
                            }
                            adapter.setItems(data1);

                        } else {
                            T.mustShow(getApplication(), weatherServiceModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means the fix succeeded; other codes are only logged, so tvCity
            // keeps its current text and no weather query is made.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                Weather api = (Weather) MobAPI.getAPI("Weather");
                String name = amapLocation.getCity();
                // The raw city name is displayed, while the trimmed form from getFormatName is
                // what goes to the weather query, whose result comes back through onSuccess or
                // onError on this activity.
                tvCity.setText(name);
                name = getFormatName(name);
                api.queryByCityName(name, this);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Reduces a region name to the short form used for the weather query, checking the cases in
     * order and applying only the first that matches. An empty name falls back to a fixed default
     * city, and any name containing 市 has every 市 removed (杭州市 becomes 杭州). A name ending in 地区
     * loses those two characters, and one ending in 自治州 is cut to its first two characters.
     */
    private String getFormatName(String name) {
        if (TextUtils.isEmpty(name)) {
            name = "杭州";
        } else if (name.contains("市")) {
            name = name.replace("市", "");
        } else if (name.endsWith("地区")) {
            name = name.substring(0, name.length() - 2);
        } else if (name.endsWith("自治州")) {
            name = name.substring(0, 2);
        }
        return name;
    }

    private void init() {
        // The null check makes this run once per activity instance, so repeated calls do not
        // create a second client.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);

            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(true);
            // Once-location mode delivers a single fix to onLocationChanged, so the city is not
            // updated again by location while the page is open.
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.setLocationListener(this);
            // 启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onSuccess(API api, int i, Map<String, Object> map) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The callback delivers an untyped map; serialising it back to JSON and parsing that into
        // WeatherBean turns it into typed objects without manual key lookups.
        weatherBean = gson.fromJson(gson.toJson(map), WeatherBean.class);
        setWeather();
    }

    @Override
    public void onError(API api, int i, Throwable throwable) {
        Log.e("weather", "code:" + i + throwable.getMessage());
        T.mustShow(mContext, "数据查询失败", Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setWeather() {
        // Today's weather and temperature come from the first result entry, and that same entry's
        // future list feeds a fresh WeatherAdapter for the forecast list.
        tvTodayWeather.setText(weatherBean.getResult().get(0).getWeather());
        tvTodayTp.setText(weatherBean.getResult().get(0).getTemperature());
        WeatherAdapter adapter = new WeatherAdapter(mContext, weatherBean.getResult().get(0).getFuture());
        autoListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                // The picker is rebuilt on every tap from the two-level city tables loaded in
                // initEvent.
                pvOptions = ChooseCityUtil.initPickView(this, CityUtils.options1Items, CityUtils.options2Items);
                pvOptions.show();
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The first-level name is the default; a non-empty second-level name at
                        // the chosen pair of indexes replaces it, and the third option is ignored.
                        tx = CityUtils.options1Items.get(options1).getName();

                        if (!TextUtils.isEmpty(CityUtils.options2Items.get(options1).get(option2).getName())) {
                            tx = CityUtils.options2Items.get(options1).get(option2).getName();
                        }

                        Weather api = (Weather) MobAPI.getAPI("Weather");
                        tvCity.setText(tx);
                        // As with a location fix, the chosen name is displayed untrimmed and
                        // queried in the form returned by getFormatName, with results arriving in
                        // onSuccess.
                        tx = getFormatName(tx);
                        api.queryByCityName(tx, WeatherAct.this);
                    }
                });
                break;
            case R.id.ll_more:
                Intent intent = new Intent(this, MoreWeatherAct.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
