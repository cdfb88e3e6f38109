/*
 * Records one run or ride. A single button starts location updates and a one-second timer, and a
 * second press stops both. Each new location adds its distance from the previous one. Stopping
 * shows a summary of distance, calories, time and average speed, and confirming writes these into
 * the stored sports named by the "name" extra, then closes the screen. Fine location permission is
 * requested first when missing.
 */
package com.dravitro.mvp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
import com.cswk.basic.app.BaseEventBean;
import com.dravitro.R;
import com.dravitro.app.BaseActivity;
import com.dravitro.bean.WeightBean;
import com.dravitro.utils.SharedPreferencesUtil;
import com.dravitro.utils.TagUtils;
import com.dravitro.utils.Tools;

import java.util.List;

/**
 * 跑步、骑行记录: 计时, 按定位累计距离, 结束后显示汇总并保存到该运动
 */
public class MapActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.locationbtn)
    TextView locationbtn;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.show_all_dis)
    TextView showAllDis;
    @BindView(R.id.ka_tv)
    TextView kaTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.top_line)
    LinearLayout topLine;
    @BindView(R.id.kilometre_tv)
    TextView kilometreTv;
    @BindView(R.id.bottom_ka_tv)
    TextView bottomKaTv;
    @BindView(R.id.bottom_time_tv)
    TextView bottomTimeTv;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.bottom_line)
    LinearLayout bottomLine;

    /**
     * A new client is built by each start, so this stays null if recording never began, which
     * onDestroy checks.
     */
    private AMapLocationClient locationClient;
    /**
     * start clears this, so the first location of a recording only becomes the reference point and
     * adds no distance.
     */
    private AMapLocation lastLocation;
    /**
     * True while recording; it decides whether the location button stops or starts.
     */
    private boolean recording;
    /**
     * Totals for the current recording, reset by start: whole seconds counted by tick, and metres
     * summed from location updates.
     */
    private long seconds;
    private double meters;
    /**
     * Created on the main thread along with the activity, so tick runs there and may update views.
     */
    private final Handler handler = new Handler();

    /** 每秒刷新用时和消耗 */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts one second per run and then reposts itself. After 600 runs the screen shows
            // 00:10:00 and 51.7.
            seconds++;
            timeTv.setText(Tools.formatLongToTimeStr(seconds));
            kaTv.setText(daka(seconds / 60d));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected String titleName() {
        return getIntent().getStringExtra("name");
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Passes no saved map state; the map view then receives onResume, onPause and onDestroy
        // from this activity.
        map.onCreate(null);
        locationbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    stop();
                } else if (ActivityCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    start();
                } else {
                    // The answer arrives in onRequestPermissionsResult under the same request
                    // code.
                    ActivityCompat.requestPermissions(MapActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, TagUtils.TYPE3);
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Recording starts only for this request code with the first permission granted; a denial
        // leaves the screen idle, so the button can ask again.
        if (requestCode == TagUtils.TYPE3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start();
        }
    }

    private void start() {
        recording = true;
        seconds = 0;
        meters = 0;
        lastLocation = null;
        topLine.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.GONE);
        locationbtn.setText("结束");
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
        handler.postDelayed(tick, 1000);
    }

    private void stop() {
        // The tick is removed before the totals are shown, so they are final. The button is then
        // hidden, so this screen records only once.
        recording = false;
        handler.removeCallbacks(tick);
        locationClient.stopLocation();
        topLine.setVisibility(View.GONE);
        bottomLine.setVisibility(View.VISIBLE);
        locationbtn.setVisibility(View.GONE);
        kilometreTv.setText(String.format("%.2fkm", meters / 1000));
        bottomKaTv.setText(daka(seconds / 60d));
        bottomTimeTv.setText(Tools.formatLongToTimeStr(seconds));
        // The zero-second check avoids dividing by zero; 1 km over 600 s gives 1 / (600 / 3600) =
        // 6.00km/h.
        speedTv.setText(String.format("%.2fkm/h", seconds > 0 ? meters / 1000 / (seconds / 3600d) : 0));
    }

    /** 与PlanFragment.query相同的消耗公式 */
    private String daka(double minutes) {
        // Calories rise linearly by 5.166 per minute: 10 minutes gives 51.66, shown as 51.7, and
        // 30 minutes gives 154.98, shown as 155.0.
        return String.format("%.1f", minutes * 400 * 60 * 12.3 * 0.0175 / 1000);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (lastLocation != null) {
            meters += lastLocation.distanceTo(location);
        }
        lastLocation = location;
        showAllDis.setText(String.format("%.2fkm", meters / 1000));
    }

    /** 保存到同名运动, 用时按小时 */
    private void save() {
        double hours = seconds / 3600d;
        List<WeightBean> list = SharedPreferencesUtil.getWeightBeanList();
        // Every sport with that name is updated and the whole list is written back; with no match,
        // the list is saved unchanged. Calories and distance are copied from the summary labels
        // that stop filled.
        for (WeightBean bean : list) {
            if (bean.getName().equals(getIntent().getStringExtra("name"))) {
                bean.setRecordtype(true);
                bean.setDaka(bottomKaTv.getText().toString());
                bean.setDistance(kilometreTv.getText().toString());
                // Rounds to two decimals: 600 s is 0.1667 h, which times 100 rounds to 17 and is
                // stored as 0.17.
                bean.setExercisetime(Math.round(hours * 100) / 100d);
                // Adds the unrounded hours to the earlier total and rounds only the sum.
                bean.setCumulativedays(Math.round((bean.getCumulativedays() + hours) * 100) / 100d);
            }
        }
        SharedPreferencesUtil.putWeightBeanList(list);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        map.onDestroy();
        super.onDestroy();
    }
}
