/*
 * Adds an endpoint key to the endpoint value arguments. It overrides every inherited setter to
 * return CtrlArgs, so one chain can mix inherited setters with setKey.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.TypeDef;
import com.pritatec.milink.thing.enums.ValType;

public class CtrlArgs extends ActionArgs {
    /**
     * 端点ID
     */
    @Expose
    private String key;

    /**
     * @return 端点ID
     * */
    public String getKey() {
        return key;
    }

    /**
     * 设置端点ID
     * @param key 端点ID
     * @return {@link CtrlArgs}
     */
    public CtrlArgs setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * These overrides only call the parent and narrow the return type. Without them, new
     * CtrlArgs().setValue("1").setKey("k") would not compile, because setValue would return
     * ActionArgs.
     */
    @Override
    public CtrlArgs setType(int type) {
        super.setType(type);
        return this;
    }

    @Override
    public CtrlArgs setType(TypeDef type) {
        super.setType(type);
        return this;
    }

    @Override
    public CtrlArgs setValType(int valType) {
        super.setValType(valType);
        return this;
    }

    @Override
    public CtrlArgs setValType(ValType valType) {
        super.setValType(valType);
        return this;
    }

    @Override
    public CtrlArgs setValue(String value) {
        super.setValue(value);
        return this;
    }
}
