/*
 * Shows on a map where the ship named by the launching intent's "shipname" extra is, using two
 * chained asynchronous HTTP lookups. onCreate starts a keyword search. Its callback parses the
 * reply with Gson and, for every ship it lists, starts a single-ship query by ID. That query's
 * callback converts the position to degrees, moves the camera there and adds a marker. The
 * activity's lifecycle methods are forwarded to the MapView, and because both callbacks run on
 * OkHttp worker threads, every map call and message goes through runOnUiThread.
 */
package melraria.haiyunyihao.features.gaodelocation;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import melraria.haiyunyihao.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.T;

public class ShipLocationAct extends AppCompatActivity {
    private MapView mMapView;
    private AMap aMap;
    private OkHttpClient okHttpClient;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loaction);
        getIntent().getStringExtra("address");
        mMapView = (MapView) findViewById(R.id.map);
        // The MapView gets onCreate with the saved state before getMap is called, and the matching
        // forwards in onResume, onPause, onSaveInstanceState and onDestroy keep it in step with
        // the activity.
        mMapView.onCreate(savedInstanceState);


        aMap = mMapView.getMap();

        String shipName = getIntent().getStringExtra("shipname");
        // The lookup is asynchronous, so onCreate returns before any marker exists.
        initNetData(shipName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void initNetData(String shipName) {
        // Each lookup builds its own client and stores it in the shared field, which queryShip
        // overwrites for every ID it queries.
        okHttpClient = new OkHttpClient();
        // Uri.encode percent-encodes the name so spaces and non-ASCII characters survive as the kw
        // query value, and at most 20 matches are requested.
        Request request = new Request.Builder()
                .url("http://api.shipxy.com/apicall/SearchShip?v=2&k=YOUR_SHIPXY_API_KEY&enc=1&kw=" + Uri.encode(shipName) + "&max=20")
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and the reply is handled in callback on a background thread.
        call.enqueue(callback);

    }


    /**
     * OkHttp runs these callbacks off the main thread, so toasts and map calls are posted through
     * runOnUiThread.
     */
    private okhttp3.Callback callback = new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            //因为OkHttp是异步的，因此需要runOnUiThread()方法
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    T.mustShow(ShipLocationAct.this, "联网失败", Toast.LENGTH_SHORT);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Log.d("thread", Thread.currentThread().getName());
            // callbackShip reads this same field, and it relies on this assignment because its
            // requests are only started below, after gson has been set.
            gson = new Gson();
            SearchBean parsed = null;
            // A non-2xx HTTP reply or a body that is not valid JSON for SearchBean leaves parsed
            // null, which falls through to the not-found message, and only status 0 counts as
            // success.
            if (response.isSuccessful()) {
                try {
                    parsed = gson.fromJson(response.body().string(), SearchBean.class);
                } catch (JsonSyntaxException e) {
                    parsed = null;
                }
            }
            final SearchBean searchBean = parsed;
            if (searchBean != null && searchBean.getStatus() == 0) {       //判断接口信息
                for (int i = 0; i < searchBean.getData().size(); i++) {
                    // One single-ship query is fired per hit, and the queries complete
                    // independently. With several hits each adds its own marker and the camera
                    // ends at whichever reply is handled last, while an empty hit list starts
                    // nothing and shows no message.
                    queryShip((searchBean.getData().get(i).getShipID()));
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.mustShow(ShipLocationAct.this, "查询不到此船", Toast.LENGTH_SHORT);
                    }
                });
            }
        }
    };

    private void queryShip(long shipID) {
        okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://api.shipxy.com/apicall/GetSingleShip?v=2&k=YOUR_SHIPXY_API_KEY&enc=1&id="+shipID+"&idtype=0")
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(callbackShip);
    }

    private okhttp3.Callback callbackShip = new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    T.mustShow(ShipLocationAct.this, "网络连接异常", Toast.LENGTH_SHORT);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            SingleShipQuery parsed = null;
            if (response.isSuccessful()) {
                try {
                    // Same rule as the search: an HTTP failure or malformed JSON gives null and
                    // the not-found message.
                    parsed = gson.fromJson(response.body().string(), SingleShipQuery.class);
                } catch (JsonSyntaxException e) {
                    parsed = null;
                }
            }
            final SingleShipQuery shipQuery = parsed;
            if (shipQuery != null && shipQuery.getStatus() == 0) {
                // A successful status with an empty data list still means the ship was not found.
                if(shipQuery.getData().size()==0){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            T.mustShow(ShipLocationAct.this, "查询不到此船", Toast.LENGTH_SHORT);
                        }
                    });
                }else {
                    // Coordinates arrive as integers in millionths of a degree, and multiplying by
                    // 1d forces floating-point division, so 31230000 becomes 31.23 rather than
                    // being truncated to 31. Only the first data entry is used.
                    double lat = 1d * shipQuery.getData().get(0).getLat() / 1000000;
                    double lon = 1d * shipQuery.getData().get(0).getLon() / 1000000;
                    float zome=5.5f;
                    // These values are built on the worker thread and captured by the Runnable,
                    // which needs them effectively final.
                    LatLng shanghai = new LatLng(lat, lon);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    // The camera jumps without animation to zoom 5.5 and keeps the map's current
                    // tilt and bearing.
                    CameraPosition cameraPosition = new CameraPosition(shanghai, zome, aMap.getCameraPosition().tilt, aMap.getCameraPosition().bearing);
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    Marker marker = aMap.addMarker(new MarkerOptions()
                            .position(shanghai)
                            .title(shipQuery.getData().get(0).getName())
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location)))
                            .draggable(true)
                    );
                    // The info window, titled with the ship name, opens straight away instead of
                    // waiting for a tap.
                    marker.showInfoWindow();
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.mustShow(ShipLocationAct.this, "查询不到此船", Toast.LENGTH_SHORT);
                    }
                });
            }
        }
    };
}
