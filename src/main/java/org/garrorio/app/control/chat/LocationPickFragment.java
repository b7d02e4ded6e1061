/*
 * Shows a map either to view a given location or to pick the user's current one and send it. With
 * a "location_info" argument, that point is marked once. Without one, a location client is set up,
 * started in onResume and stopped in onPause, and each changed fix moves the marker and reveals
 * the title-bar send button. Tapping send broadcasts the last fix as a LocationInfo and closes the
 * activity. initArguments reads mapView, so findViews must have run before it.
 */
package org.garrorio.app.control.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.dialog.Dialogs;

public class LocationPickFragment extends BaseFragment implements View.OnClickListener, BDLocationListener {

    /**
     * These views sit in the activity's title bar, not in this fragment's layout, so they are
     * looked up through the activity.
     */
    private RelativeLayout sendPanel;
    private TextView sendButton;

    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private LocationClientOption clientOption;
    private MyLocationConfiguration.LocationMode locationMode;
    private CoordinateConverter coordConverter;
    private OverlayOptions overlayOptions;
    private MapStatusUpdate mapStatusUpdate;

    private Gson gson;
    private LocationInfo locationInfo;
    /**
     * The latest fix drawn on the map. It is null until the first fix and is cleared in onPause,
     * so the first fix after resuming always redraws.
     */
    private BDLocation lastLocation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_pick;
    }

    @Override
    public void onBeforeLoad(int state) {

    }

    @Override
    public void onRefreshData(int what, Bundle args) {

    }

    @Override
    public void initArguments(Bundle args) {
        gson = new Gson();
        locationInfo = gson.fromJson(args.getString("location_info"), LocationInfo.class);

        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap = mapView.getMap();

        // The starting zoom; showLocation later zooms to 17 on the marker.
        mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.setMapStatus(mapStatusUpdate);
        mapView.setLongClickable(true);

        // With no location given, the fragment picks the user's own position. The loading dialog
        // stays open until the first callback reaches onReceiveLocation.
        if (locationInfo == null) {
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));

            Dialogs.showLoadingDialog(getActivity(), "正在确定您的位置");

            locationClient = new LocationClient(getActivity());
            clientOption = new LocationClientOption();
            clientOption.setOpenGps(true);
            // Requests gcj02 coordinates with address lookup, so fixes carry the address string
            // that the send button requires.
            clientOption.setCoorType("gcj02");
            clientOption.setScanSpan(30000);
            clientOption.setIsNeedAddress(true);
            locationClient.setLocOption(clientOption);
            locationClient.registerLocationListener(this);
        } else {
            // A given location needs no client, so locationClient stays null and the null checks
            // in onResume, onPause and releaseResources skip it. No fix ever arrives, so the send
            // panel also stays hidden.
            LatLng point = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
            showLocation(point);
        }
    }

    @Override
    public void initData(LayoutInflater inflater) {
        sendButton.setText("发送");
        // Hidden until a fix arrives, so nothing can be sent before a position exists.
        sendPanel.setVisibility(View.GONE);
    }

    @Override
    public void findViews(View view) {
        sendPanel = (RelativeLayout) getActivity().findViewById(R.id.title_right_button_container);
        sendButton = (TextView) getActivity().findViewById(R.id.title_right_button_text);

        mapView = (MapView) view.findViewById(R.id.base_map);
    }

    @Override
    public void setListeners() {
        sendPanel.setOnClickListener(this);
    }

    @Override
    public void loadInBackground(int state) {
    }

    @Override
    public void releaseResources() {
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
    }

    @Override
    public void onLoadFinished(int state) {

    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_button_container:
                // A missing or empty address sends nothing; a toast is shown and the screen closes
                // anyway.
                if (lastLocation == null || lastLocation.getAddrStr() == null || "".equals(lastLocation.getAddrStr())) {
                    Dialogs.showToast(getActivity(), "暂时无法确定您的位置");
                    finishActivity();
                } else {
                    locationInfo = new LocationInfo();
                    locationInfo.setLongitude(lastLocation.getLongitude());
                    locationInfo.setLatitude(lastLocation.getLatitude());
                    locationInfo.setAddress(lastLocation.getAddrStr());
                    Broadcaster.sendLocation(locationInfo);
                    finishActivity();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onPause();
        lastLocation = null;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Dialogs.dismissDialog();
        // A null fix closes the dialog with a toast and leaves the map and the panel unchanged.
        if (bdLocation == null) {
            Dialogs.showToast(getActivity(), "暂时无法确定您的位置");
            return;
        }

        sendPanel.setVisibility(View.VISIBLE);
        // Redraws only when latitude or longitude differ from the last fix, so repeated identical
        // fixes do not clear and re-animate the map each time.
        if (lastLocation == null || lastLocation.getLatitude() != bdLocation.getLatitude() || lastLocation.getLongitude() != bdLocation.getLongitude()) {
            lastLocation = bdLocation;
            // Removes the previous marker before the new one is added.
            baiduMap.clear();
            showLocation(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }
    }

    private void showLocation(LatLng point) {
        // 定义Maker坐标点
        coordConverter = new CoordinateConverter();
        coordConverter.coord(point);
        coordConverter.from(CoordinateConverter.CoordType.COMMON);
        LatLng convertLatLng = coordConverter.convert();
        overlayOptions = new MarkerOptions().position(convertLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_geo)).zIndex(4).draggable(true);
        baiduMap.addOverlay(overlayOptions);

        mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(convertLatLng, 17);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public void onResume() {
        mapView.onResume();
        if (locationClient != null) {
            // Restarted on every resume and stopped on every pause, so location updates arrive
            // only while the fragment is visible.
            locationClient.start();
        }
        super.onResume();
    }
}
