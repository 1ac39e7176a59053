/*
 * Turns an environment detector's status string into display text, keyed by numeric type codes.
 * getHjValue yields a reading and getHjUnit its unit, with EnvirStatus parsing the status.
 * getHjValue returns a status without '|' directly, scaling only type 81; only '|'-containing
 * statuses reach getDetectorValue.
 */
package com.smarthome.mili.mihome.family.utils.helputils;

import com.pritatec.milink.thing.helper.EnvirStatus;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

public class EnvironmentDevHelp {
    /**
     * 获取环境检测器参数的单位
     * @param type
     * @param status
     * @return
     */
    public static String getHjUnit(int type,String status){
        // When StringUtils.isNoString rejects the status, no unit text is returned, while
        // getHjValue gives "0" for the same input.
        if(StringUtils.isNoString(status)){
            return "";
        }
        EnvirStatus envirStatus = new EnvirStatus();
        envirStatus.setStatus(status);
        // unknown types fall through with the raw status string
        String value=status;
        switch (type){
            // Types 90 and 85 both read the unit from getPM2_5Unit.
            case 90:
                value=envirStatus.getPM2_5Unit();
                break;
            case 85:
                value=envirStatus.getPM2_5Unit();
                break;
            case 87:
                value=envirStatus.getCO2Unit();
                break;
            case 81:
                value=envirStatus.getTempUnit();
                break;
            case 82:
                value=envirStatus.getHumiUnit();
                break;
            case 84:
                value=envirStatus.getVOCUnit();
                break;
            case 83:
                value=envirStatus.getHCHOUnit();
                // For type 83, a "ug/m3" unit is rewritten as "mg/m3"; only the unit text changes.
                if(value.equals("ug/m3")){
                    value="mg/m3";
                }
                break;
        }

        return StringUtils.setString(value,"");
    }

    /**
     * 获取环境检测器参数的值
     * @param type
     * @param status
     * @return
     */
    public static String getHjValue(int type,String status){
        if(StringUtils.isNoString(status)){
            return "0";
        }
        // A status without '|' is treated as a single raw reading and is not parsed by
        // EnvirStatus.
        if(!status.contains("|")){
            if(type==81){
                try {
                    // For type 81, the raw value is read as a signed 16-bit number and divided by
                    // 100 with integer truncation. For example, "2534" gives 25, and "65436" wraps
                    // to short -100 and gives -1. Text that does not parse is returned unchanged.
                    int value2 = Integer.parseInt(status);
                    short shortValue = (short) value2;
                    return String.valueOf(shortValue/100);
                }catch (Exception e){
                    return status;
                }
            }else{
                return status;
            }

        }else{
            return getDetectorValue(status,type);
        }

    }

    /**
     * 获取环境检测器的值
     * @param status
     * @return
     */
    public static String getDetectorValue(String status,int type){
        EnvirStatus envirStatus = new EnvirStatus();
        envirStatus.setStatus(status);
        // Types not listed below keep the default "0".
        String value="0";
        switch (type){
            case 90:
            case 85:
                value=envirStatus.getPM2_5Value();
                break;
            case 87:
                value=envirStatus.getCO2Value();
                break;
            case 81:
                value=envirStatus.getTempValue();
                break;
            case 82:
                value=envirStatus.getHumiValue();
                break;
            case 84:
                value=envirStatus.getVOCValue();
                break;
            case 83:
                value=envirStatus.getHCHOValue();
                break;
        }
        return value;
    }
}
