/*
 * Starts one asynchronous OkHttp request in onCreate and parses the JSON on OkHttp's callback
 * thread. Both the map update and any toast are posted back through runOnUiThread. The activity's
 * onCreate, onResume, onPause and onDestroy are forwarded to the MapView so the map view can draw
 * and release its resources.
 */
package melraria.haiyunyihao.features.gaodelocation;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import melraria.haiyunyihao.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.T;

/**
 * Shows the place of the "address" extra on the map: the map's web geocoder turns the address into a position, the
 * camera moves there and a marker titled with the address is set.
 */
public class LoactionAct extends AppCompatActivity {
    private AMap aMap;
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loaction);
        mapView = (MapView) findViewById(R.id.map);
        // Forwarded before getMap is called so the map is set up with any saved state.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        final String address = getIntent().getStringExtra("address");
        // addQueryParameter percent-encodes the address, so spaces and Chinese characters are sent
        // intact.
        HttpUrl url = HttpUrl.parse("http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_WEB_KEY").newBuilder()
                .addQueryParameter("address", address).build();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any network failure, such as no connection or a timeout, ends here with a toast
                // and leaves the map where it is.
                show("联网失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonArray geocodes = null;
                // A non-2xx reply, a body that is not JSON or not an object, or a reply with no
                // geocodes array all leave geocodes null and lead to the not-found toast.
                if (response.isSuccessful()) {
                    try {
                        geocodes = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("geocodes");
                    } catch (JsonParseException | IllegalStateException e) {
                        geocodes = null;
                    }
                }
                if (geocodes == null || geocodes.size() == 0) {
                    show("查询不到此地址");
                    return;
                }
                // "lng,lat" in degrees
                String[] location = geocodes.get(0).getAsJsonObject().get("location").getAsString().split(",");
                // The reply gives longitude first, so "120.5,31.2" becomes LatLng(31.2, 120.5).
                // Only the first match is used.
                final LatLng latLng = new LatLng(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Zoom is set to 15 and the current tilt and bearing are kept, so only the
                        // centre and zoom change.
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f,
                                aMap.getCameraPosition().tilt, aMap.getCameraPosition().bearing)));
                        // showInfoWindow opens the marker's title bubble at once, so the address
                        // text shows without a tap.
                        aMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .title(address)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location))))
                                .showInfoWindow();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Messages from the OkHttp callback thread are posted to the UI thread here; msg is final so
     * the Runnable can capture it.
     */
    private void show(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.mustShow(LoactionAct.this, msg, Toast.LENGTH_SHORT);
            }
        });
    }
}
