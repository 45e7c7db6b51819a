/*
 * Obtains the device's OAID through the MdidSdk identifier library and passes it on. getDeviceIds
 * starts the library with this object as its listener. A listed failure code from start-up is
 * recorded in MainActivity as no OAID support. The ID itself arrives in OnSupport, which records
 * support, reads the OAID, shuts the supplier down and hands the ID to the AppIdsUpdater given at
 * construction.
 */
package com.aries.hyfs.mz.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.cocos.game.MainActivity;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    public void getDeviceIds(Context cxt) {
        // Only the start-up code is checked here; the identifier comes back later through
        // OnSupport.
        int errCode = CallFromReflect(cxt);

        // 以下错误码均表示无法获取oaid
        if (errCode == 1008612){
            MainActivity.setIsSupportOaid(false, errCode);
        }  else if (errCode == 1008613){
            MainActivity.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008611){
            MainActivity.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008614){
            MainActivity.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008615){
            MainActivity.setIsSupportOaid(false, errCode);
        }
        // Every code is logged, including unlisted ones, and those leave MainActivity's support
        // flag untouched.
        Log.d(getClass().getSimpleName(), "return value: " + errCode);
    }

    /**
     * 通过 MdidSdkHelper 初始化
     */
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt,true,this);
    }

    /**
     * 通过 MdidSdk 直接初始化
     */
    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
            return sdk.InitSdk(cxt, this);

    }

    /**
     * @param isSupport 是否支持oaid
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier returns before anything is recorded, so neither MainActivity nor the
        // listener is told.
        if (_supplier == null) {
            return;
        }
        MainActivity.setIsSupportOaid(isSupport);
        String oaid = _supplier.getOAID();
        // The OAID is read before shutDown, because the supplier is released afterwards.
        _supplier.shutDown();
        // With no listener, the ID is dropped after support has been recorded.
        if(_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }

    }

    /**
     * 获取到oaid后回调
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
