package com.bm.bestrong;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.bm.bestrong.constants.Urls;
import com.bm.bestrong.module.bean.FoodBean;
import com.bm.bestrong.utils.LocationService;
import com.bm.bestrong.utils.RongCloudUnreadCountHelper;
import com.bm.bestrong.utils.trace.CommonUtil;
import com.calmeto.api.ApiFactory;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

/**
 * The application: sets up the base library and the SDKs, and holds what the screens share (the
 * last location, the food basket of a meal record, the state of the run/ride trace).
 */
public class App extends Application {

    private static App instance;
    public static Context mContext;
    /** Set by MainActivity when the course tab is chosen. */
    public static boolean isMainTabSwitch;
    /** Service id of the Baidu trace (Yingyan) service. */
    public static long serviceId = 0;
    public static int rongCloudUnreadCount;

    private BDLocation location;
    public LocationService locationService;

    private List<FoodBean> foodBeans = new ArrayList<>();
    private int maxSuggestCal;

    public LBSTraceClient mClient;
    public Trace mTrace;
    public SharedPreferences trackConf;
    public boolean isTraceStarted;
    public boolean isGatherStarted;
    public boolean isRegisterReceiver;
    private String entityName;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();

        ApiFactory.init(System.getProperty("bestrong.api.root", Urls.ROOT));
        ToastMgr.init(this);
        PreferencesHelper.init(this);

        SDKInitializer.initialize(this);
        locationService = new LocationService(this);
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError) {
                    setLocation(bdLocation);
                }
            }
        });
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();

        initTrace();

        RongIM.init(this);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                rongCloudUnreadCount = count;
                RongCloudUnreadCountHelper.save(count);
                RxBus.getDefault().send(String.valueOf(count), "KEY_RONG_CLOUD_UNREAD");
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);

        JPushInterface.init(this);
        FileDownloader.setup(this);
    }

    private void initTrace() {
        entityName = CommonUtil.getImei(this);
        mClient = new LBSTraceClient(this);
        mTrace = new Trace(serviceId, entityName);
        trackConf = getSharedPreferences("track_conf", MODE_PRIVATE);
        // A new process runs no trace yet, so flags kept from an earlier one are dropped.
        trackConf.edit().remove("is_trace_started").remove("is_gather_started").apply();
    }

    /**
     * While the trace gathers, asks the service for the latest point of the track; otherwise for
     * the device's real-time location.
     */
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        if (isTraceStarted && isGatherStarted) {
            mClient.queryLatestPoint(new LatestPointRequest(1, serviceId, entityName), trackListener);
        } else {
            mClient.queryRealTimeLoc(new LocRequest(serviceId), entityListener);
        }
    }

    /** Null until the first location fix. */
    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }

    /** Never null: the screens clear the basket with setFoodBeans(null) and then read its size. */
    public List<FoodBean> getFoodBeans() {
        if (foodBeans == null) {
            foodBeans = new ArrayList<>();
        }
        return foodBeans;
    }

    public void setFoodBeans(List<FoodBean> foodBeans) {
        this.foodBeans = foodBeans;
    }

    public void addFoodBean(FoodBean foodBean) {
        if (foodBeans == null) {
            foodBeans = new ArrayList<>();
        }
        foodBeans.add(foodBean);
    }

    /** Removes the food with the same id. */
    public void removeFoodBean(FoodBean foodBean) {
        if (foodBeans == null) {
            return;
        }
        for (int i = foodBeans.size() - 1; i >= 0; i--) {
            if (foodBeans.get(i).getFoodId() == foodBean.getFoodId()) {
                foodBeans.remove(i);
            }
        }
    }

    public int getMaxSuggestCal() {
        return maxSuggestCal;
    }

    public void setMaxSuggestCal(int maxSuggestCal) {
        this.maxSuggestCal = maxSuggestCal;
    }

    /** The lower end of the suggested range: 80% of the upper end. */
    public int getMinSuggestCal() {
        return maxSuggestCal * 4 / 5;
    }
}
