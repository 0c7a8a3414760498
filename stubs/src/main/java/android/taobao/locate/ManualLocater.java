// Stand-in for the locate SDK's ManualLocater (android.taobao.locate): broadcasts a location that the app hands in, outside the locating status.
package android.taobao.locate;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

class ManualLocater extends BaseLocater {
    ManualLocater(Context context) {
        super(context);
    }

    @Override
    public void pauseLocating() {
        pause();
    }

    @Override
    public void onTimerUpdate(long minTime, float minDistance) {
    }

    @Override
    public String getProvider() {
        return LocateManager.MANUAL_LOCATION_PROVEDER;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationInfo info = toLocationInfo(location);
        LocateManagerImpl.getInstance(context).updateLocationInfo(info);
        Intent intent = new Intent(LocateManager.MANUAL_LOCATION_NOTIFY_URI);
        intent.setPackage(context.getPackageName());
        intent.putExtra(LocateManager.LOCATION_INFO, info);
        context.sendBroadcast(intent);
    }
}
