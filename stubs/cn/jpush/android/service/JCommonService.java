// Stand-in for JPush's JCommonService (cn.jpush.android.service): the service the SDK keeps alive
// for its connection. No connection exists here: a plain started service that binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
