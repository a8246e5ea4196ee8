// Stand-in for Baidu Location's LocationClient (com.baidu.location): there is no positioning
// service here, so each start() or requestLocation() delivers one fix (BDLocation.configured()) to
// every registered listener on the main thread; stop() cancels a fix not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation fix = BDLocation.configured();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Only one fix is delivered per call, whereas the Baidu SDK keeps delivering fixes at the
     * option's scan span when one is set.
     */
    public void start() {
        started = true;
        main.post(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        main.post(deliver);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(deliver);
    }
}
