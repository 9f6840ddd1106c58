/*
 * Shares this app's client reference with other apps through explicit broadcasts and records the
 * references that other apps send. sendClientRefBroadcast puts a "userid" and an "appid" into an
 * intent with a fixed action and sends a copy to each receiver the package manager resolves for
 * it. onReceive ignores broadcasts that carry this app's own id and stores the sender's appid
 * mapped to its userid in AppIdMap.
 */
package ch.brivetro.digital.tracking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.BrivetroException;
import ch.brivetro.digital.utils.LogUtils;

import java.util.List;

public class BroadcastReceiver extends android.content.BroadcastReceiver {
    private static final String TAG = BroadcastReceiver.class.getCanonicalName();

    /**
     * Each resolved receiver gets its own copy of the intent, addressed to its exact component, so
     * the same action and extras reach every match.
     */
    private static void broadcastToReceivers(Context context, Intent intent) {
        List<ResolveInfo> resolveInfoList =
                context.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            Intent newIntent = new Intent(intent);
            newIntent.setComponent(
                    new ComponentName(
                            resolveInfo.activityInfo.applicationInfo.packageName,
                            resolveInfo.activityInfo.name));
            context.sendBroadcast(newIntent);
        }
    }

    public static void sendClientRefBroadcast(String clientRef) {

        // A null reference sends nothing.
        if(clientRef == null) return;
        Intent intent = new Intent();
        String localAppId = TDA.getApplicationIdAndroid();

        intent.setAction("ch.brivetro.digital.intent.action.ID_BROADCAST");
        intent.putExtra("userid", clientRef);
        intent.putExtra("appid", localAppId);

        LogUtils.log(TAG, localAppId + " SENDS " + clientRef);

        broadcastToReceivers(TDA.getContext(), intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Context applicationContext = context.getApplicationContext();

            // Without extras there is no appid or userid to read, so nothing is stored.
            if (applicationContext == null || intent == null || intent.getExtras() == null) {
                return;
            }

            String localAppId = null;

            try {
                // If this throws BrivetroException, localAppId stays null and the self-check below
                // cannot match, so the entry is stored anyway.
                localAppId = TDA.getApplicationIdAndroid();
            } catch (BrivetroException e) {
                //Do nothing
            }

            String remoteAppId = intent.getExtras().getString("appid");

            // Example: if this app's id is "a" and the broadcast carries appid "a", nothing is
            // recorded.
            if (localAppId != null && localAppId.equals(remoteAppId)) {
                return;
            }

            String remoteClientRef = intent.getExtras().getString("userid");

            AppIdMap appIdList = AppIdMap.read(applicationContext);

            // A repeated appid replaces the earlier reference for that app.
            appIdList.add(remoteAppId, remoteClientRef);

            AppIdMap.write(applicationContext, appIdList);

            LogUtils.log(TAG, localAppId + " RECEIVES "+remoteAppId + "<--->" + remoteClientRef);
        } catch (Exception ex) {
        }
    }
}
