/*
 * Process-wide flags and lists shared by the screens. AccountType says which UI the account runs:
 * 1 the MiLink home (default), 2 the Tuya home, 3 a MiLink account without MiLink devices that may
 * still switch. LocalNetwork is true while the Tuya SDK answers from its local cache. The *Existed
 * flags are set while the login, family home or community screen is alive. The PRODUCT lists name
 * the model ids that are described by a product (attribute JSON) file, the models IProductInfo
 * knows; for them the file is downloaded when such a device is added.
 */
package com.smarthome.mili.mihome.publics.object;

import com.pritatec.milink.thing.product.IProductInfo;

public class ConstantClass {

    public static int AccountType = 1;

    public static boolean LocalNetwork = false;

    public static boolean isLoginExisted = false;
    public static boolean isHomeExisted = false;
    public static boolean isAreaExisted = false;

    /**
     * Network device types whose product file is fetched while the device is being added.
     */
    public static final String[] PRODUCT_SKU_DATA = {IProductInfo.MID_010004, IProductInfo.MID_010202,
            IProductInfo.MID_014006, IProductInfo.MID_014007, IProductInfo.MID_014015, IProductInfo.MID_022117};

    /**
     * Every model whose product file may be downloaded.
     */
    public static final String[] PRODUCT_ALL_DATA = PRODUCT_SKU_DATA;
}
