/*
 * A list item holder that chooses a display-and-action wrapper for each bound device and forwards
 * taps to it. A shake mode suppresses those taps. setDevice first matches a fixed set of model
 * ids, then falls back to the numeric device type. Each time, it builds a new DeviceViewWrapper
 * over the same itemView and hands it the device. The click and long-click listeners are
 * registered once and read viewWrapper and isShake when the event happens, so events always reach
 * the wrapper from the latest setDevice. startShake and cancelShake switch the animation and the
 * flag together, keeping the visible state and the tap blocking in step.
 */
package com.pritatec.smartapp.home.milink;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritatec.smartapp.home.alarm.viewwrapper.AlarmViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.AdjustLightViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.AirConditionerViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.BgmViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.CoalGasViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.CurtainViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.DefaultViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.FloorHeatingViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.FreshAirViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.IntelligentLightViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.IrBgmViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.IrFloorHeatingViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.IrFreshAirViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.IrTelecontrollerViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.LightViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.NewAirConditionerViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.PowerSupplyViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.SmartSocketViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.SocketViewWrapper;
import com.pritatec.smartapp.home.elec.viewwrapper.TelecontrollerViewWrapper;
import com.pritatec.smartapp.home.envir.viewwrapper.Co2ViewWrapper;
import com.pritatec.smartapp.home.envir.viewwrapper.HchoViewWrapper;
import com.pritatec.smartapp.home.envir.viewwrapper.HumidityViewWrapper;
import com.pritatec.smartapp.home.envir.viewwrapper.PmViewWrapper;
import com.pritatec.smartapp.home.envir.viewwrapper.TemperatureViewWrapper;
import com.pritatec.smartapp.home.envir.viewwrapper.VocViewWrapper;
import com.pritatec.smartapp.home.infrared.viewwrapper.IrAirViewWrapper;
import com.pritatec.smartapp.home.infrared.viewwrapper.IrAmplifierViewWrapper;
import com.pritatec.smartapp.home.infrared.viewwrapper.IrElectricFanViewWrapper;
import com.pritatec.smartapp.home.infrared.viewwrapper.IrProjectorViewWrapper;
import com.pritatec.smartapp.home.infrared.viewwrapper.IrStbViewWrapper;
import com.pritatec.smartapp.home.infrared.viewwrapper.IrTvBoxViewWrapper;
import com.pritatec.smartapp.home.infrared.viewwrapper.IrTvViewWrapper;
import com.pritatec.smartapp.home.lock.viewwrapper.LockViewWrapper;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ObjDevice;

public class DeviceViewHolder extends BaseViewHolder {

    /**
     * Wrapper for the currently bound device, replaced on every setDevice call; it stays null
     * until the first bind, so both listeners test it before forwarding.
     */
    private DeviceViewWrapper viewWrapper;
    /**
     * Loaded once per holder here and reused by every startShake call, instead of being reloaded
     * each time shaking starts.
     */
    private Animation shakeAnim;
    /**
     * While true, both listeners drop their events, so a shaking item cannot be opened or
     * long-pressed.
     */
    private boolean isShake = false;

    public DeviceViewHolder(View view) {
        super(view);
        shakeAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_shake);
        // Registered once per holder; because the lambdas read fields at event time, rebinding to
        // another device needs no re-registration.
        registerListener();
    }

    private void registerListener() {
        itemView.setOnClickListener(v -> {
            // In shake mode a tap does nothing at all, not even reaching the wrapper.
            if (isShake) {
                return;
            }
            // A holder that has not been bound yet has no wrapper, so the tap is ignored rather
            // than failing.
            if (viewWrapper != null) {
                viewWrapper.onClick();
            }
        });
        itemView.setOnLongClickListener(v -> {
            // Returning true consumes the long press even while shaking, so no further long-click
            // handling runs for the view.
            if (isShake) {
                return true;
            } else {
                if (viewWrapper != null) {
                    viewWrapper.onLongClick();
                }
                // The press is reported as consumed whether or not a wrapper existed to receive
                // it.
                return true;
            }
        });
    }

    /**
     * Always creates a fresh wrapper, even when the device type matches the previous bind. For
     * example, model id "02C304" yields LockViewWrapper whatever its type, while a device with
     * another model id and type 89 yields PmViewWrapper.
     */
    public void setDevice(ObjDevice objDevice) {
        String modelid = objDevice.getModelid();
        // Some models are picked by model id before the device type is considered
        if ("022117".equals(modelid) || "020108".equals(modelid) || "021118".equals(modelid)) {
            viewWrapper = new AlarmViewWrapper(itemView);
            viewWrapper.setDevice(objDevice);
            // Returning here skips the type switch entirely; setDevice has already been called on
            // the new wrapper.
            return;
        } else if ("02C301".equals(modelid) || "02C304".equals(modelid)
                || "02C334".equals(modelid) || "02C314".equals(modelid)) {
            viewWrapper = new LockViewWrapper(itemView);
            viewWrapper.setDevice(objDevice);
            return;
        }
        // Every branch assigns a new wrapper bound to itemView; several types share one wrapper
        // through case fall-through.
        switch (objDevice.getDevtype()) {
            case 20:
                viewWrapper = new LightViewWrapper(itemView);
                break;
            case 21:
                viewWrapper = new AdjustLightViewWrapper(itemView);
                break;
            case 30:
                viewWrapper = new SocketViewWrapper(itemView);
                break;
            case 4:
                viewWrapper = new IntelligentLightViewWrapper(itemView);
                break;
            case 31:
                viewWrapper = new SmartSocketViewWrapper(itemView);
                break;
            case 24:
                viewWrapper = new CurtainViewWrapper(itemView);
                break;
            case 105:
                viewWrapper = new BgmViewWrapper(itemView);
                break;
            case 23:
                viewWrapper = new AirConditionerViewWrapper(itemView);
                break;
            case 25:
                viewWrapper = new PowerSupplyViewWrapper(itemView);
                break;
            case 87:
                viewWrapper = new Co2ViewWrapper(itemView);
                break;
            case 83:
                viewWrapper = new HchoViewWrapper(itemView);
                break;
            // Three different types fall through to the same PmViewWrapper.
            case 85:
            case 89:
            case 90:
                viewWrapper = new PmViewWrapper(itemView);
                break;
            case 82:
                viewWrapper = new HumidityViewWrapper(itemView);
                break;
            case 81:
                viewWrapper = new TemperatureViewWrapper(itemView);
                break;
            case 84:
                viewWrapper = new VocViewWrapper(itemView);
                break;
            // These six types share AlarmViewWrapper, the same wrapper chosen by the first
            // model-id check; type 63 is not listed, so it ends in the default branch.
            case 61:
            case 62:
            case 64:
            case 65:
            case 66:
            case 67:
                viewWrapper = new AlarmViewWrapper(itemView);
                break;
            case 101:
                viewWrapper = new FreshAirViewWrapper(itemView);
                break;
            case 26:
                viewWrapper = new CoalGasViewWrapper(itemView);
                break;
            case 8:
                viewWrapper = new TelecontrollerViewWrapper(itemView);
                break;
            case 60:
                viewWrapper = new IrTelecontrollerViewWrapper(itemView);
                break;
            case 55:
                viewWrapper = new IrStbViewWrapper(itemView);
                break;
            case 53:
                viewWrapper = new IrFreshAirViewWrapper(itemView);
                break;
            case 100:
                viewWrapper = new NewAirConditionerViewWrapper(itemView);
                break;
            case 40:
                viewWrapper = new IrAirViewWrapper(itemView);
                break;
            case 41:
                viewWrapper = new IrTvViewWrapper(itemView);
                break;
            case 42:
                viewWrapper = new IrTvBoxViewWrapper(itemView);
                break;
            case 43:
                viewWrapper = new IrAmplifierViewWrapper(itemView);
                break;
            case 44:
                viewWrapper = new IrProjectorViewWrapper(itemView);
                break;
            case 45:
                viewWrapper = new IrBgmViewWrapper(itemView);
                break;
            case 50:
                viewWrapper = new IrElectricFanViewWrapper(itemView);
                break;
            case 102:
                viewWrapper = new FloorHeatingViewWrapper(itemView);
                break;
            case 54:
                viewWrapper = new IrFloorHeatingViewWrapper(itemView);
                break;
            // Any type not listed, such as 63 or 22, gets DefaultViewWrapper, which guarantees
            // viewWrapper is non-null for the call below.
            default:
                viewWrapper = new DefaultViewWrapper(itemView);
                break;
        }
        // Shared by every switch branch, so the device reaches the wrapper whichever class was
        // chosen.
        viewWrapper.setDevice(objDevice);
    }

    /**
     * The animation and the flag change together, so a visibly shaking item also ignores taps.
     */
    public void startShake() {
        itemView.startAnimation(shakeAnim);
        isShake = true;
    }

    /**
     * clearAnimation stops the shake, and clearing the flag lets the listeners forward taps to the
     * wrapper again.
     */
    public void cancelShake() {
        itemView.clearAnimation();
        isShake = false;
    }

}
