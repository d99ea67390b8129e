// Stand-in for the Baidu location SDK's LocationClient: there is no GPS or location service
// here, so start() delivers the device position from the system property bestrong.location
// ("lat,lng,province,city", else a fixed default) to the registered listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = devicePosition();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                if (started) l.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    // The stand-ins' device position, shared with the trace stand-in.
    public static BDLocation devicePosition() {
        String value = System.getProperty("bestrong.location", "");
        String[] parts = value.split(",");
        if (parts.length >= 4) {
            try {
                return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts[2].trim(), parts[3].trim(), BDLocation.TypeGpsLocation);
            } catch (NumberFormatException ignored) {
            }
        }
        return new BDLocation(31.2304, 121.4737, "上海市", "上海市", BDLocation.TypeGpsLocation);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }
}
