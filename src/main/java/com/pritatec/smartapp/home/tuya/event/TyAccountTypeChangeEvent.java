/*
 * Event reporting an account type switch or a repeated login, carried in two independent flags.
 */
package com.pritatec.smartapp.home.tuya.event;

import com.smarthome.mili.mihome.publics.object.ConstantClass;

public class TyAccountTypeChangeEvent {
    private boolean isTuyaAccountType;
    private boolean hasLoginAgain;
   
    public TyAccountTypeChangeEvent() {
    }

    public TyAccountTypeChangeEvent(boolean hasLoginAgain) {
        this.hasLoginAgain = hasLoginAgain;
    }

    /**
     * Building the event writes the global ConstantClass.AccountType right away, before any
     * receiver sees it; the other constructors leave that static untouched.
     */
    public TyAccountTypeChangeEvent(boolean isTuyaAccountType, int accountType) {
        ConstantClass.AccountType = accountType;
        this.isTuyaAccountType = isTuyaAccountType;
    }

    public boolean isTuyaAccountType() {
        return isTuyaAccountType;
    }

    public void setTuyaAccountType(boolean tuyaAccountType) {
        isTuyaAccountType = tuyaAccountType;
    }

    public boolean isHasLoginAgain() {
        return hasLoginAgain;
    }

    public void setHasLoginAgain(boolean hasLoginAgain) {
        this.hasLoginAgain = hasLoginAgain;
    }

}
