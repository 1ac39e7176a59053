/*
 * Builds an upgrade system command with named field setters instead of the SysCommand.upgrade
 * factory. It also adds the multi-file "urls" and "md5s" keys, which the factory lacks. The
 * command name is set once in the constructor and cannot be changed afterwards.
 */
package com.pritatec.milink.thing.client;

import java.util.List;

/**
 * 升级命令
 */

public class UpgradeCommand extends SysCommand{

    public UpgradeCommand(){
        // super.setCmd calls the SysCommand implementation directly, because calling the
        // overridden setCmd here would leave the name unset.
        super.setCmd("upgrade");
    }

    public UpgradeCommand setVer(String ver){
        super.putData("ver", ver);
        return this;
    }

    public UpgradeCommand setVerType(int verType){
        super.putData("vertype", verType);
        return this;
    }

    public UpgradeCommand setUrl(String url){
        super.putData("url", url);
        return this;
    }

    public UpgradeCommand setMD5(String md5){
        super.putData("md5", md5);
        return this;
    }

    public UpgradeCommand setInnerId(String innerId){
        super.putData("innerid", innerId);
        return this;
    }

    public UpgradeCommand setForce(int force){
        super.putData("force", force);
        return this;
    }

    /**
     * The array and list setters share the "urls" key, so whichever is called last wins.
     */
    public UpgradeCommand setUrlArray(String[] urls){
        super.putData("urls", urls);
        return this;
    }

    public UpgradeCommand setUrlList(List<String> urls){
        super.putData("urls", urls);
        return this;
    }

    public UpgradeCommand setMD5Array(String[] md5){
        super.putData("md5s", md5);
        return this;
    }

    public UpgradeCommand setMD5List(List<String> md5s){
        super.putData("md5s", md5s);
        return this;
    }

    /**
     * 不要调用此接口
     */
    @Override
    public UpgradeCommand setCmd(String cmd) {
        return this;
    }
}
