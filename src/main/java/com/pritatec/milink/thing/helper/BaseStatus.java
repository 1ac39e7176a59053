/*
 * Status holders funnel every setStatus overload into the subclass's setValue and return this for
 * chaining; subclasses must sit in this package to implement setValue.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.entities.EndpointStatus;

import java.util.List;

public abstract class BaseStatus {


    public BaseStatus() { }

    public BaseStatus setStatus(EndpointStatus status){
        setValue(status.getKeyType(), status.getKey(), status.getValue());
        return this;
    }

    /**
     * Entries apply in list order, so later ones overwrite earlier ones; an empty list changes
     * nothing.
     */
    public BaseStatus setStatus(List<EndpointStatus> statusList){
        for(EndpointStatus status: statusList){
            setStatus(status);
        }
        return this;
    }

    public BaseStatus setStatus(String iotStatus){
        return setStatus(EndpointStatus.parse(iotStatus));
    }

    abstract void setValue(int keyType, String fullKey, String value);

}
