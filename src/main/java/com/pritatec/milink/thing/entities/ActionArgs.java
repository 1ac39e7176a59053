/*
 * Describes one endpoint value together with the numeric codes for its value type and its frame
 * type, serialized through Gson's @Expose fields. Setters return this, so calls can be chained.
 * getHexValue converts the stored text using whatever valtype is set when it is called.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.TypeDef;
import com.pritatec.milink.thing.enums.ValType;
import com.pritatec.milink.thing.helper.HexValue;

import java.io.Serializable;

/**
 * 操作端点基础实体
 * JSON格式
 */
public class ActionArgs implements Serializable {
    /**
     * 端点值
     */
    @Expose
    private String value;

    /**
     *  数据值的类型 {@link ValType}
     */
    @Expose
    private int valtype = ValType.BYTE.value();

    /**
     * 数据帧的类型 {@link TypeDef}
     */
    @Expose
    private int type = TypeDef.DATA.value();

    /**
     * @return 端点值
     */
    public String getValue() {
        return value;
    }

    /**
     * @return 数据值的类型数值
     */
    public int getValType() {
        return valtype;
    }

    /**
     * @return 数据帧的类型数值
     */
    public int getType() {
        return type;
    }

    /**
     * @return 端点值的十六进制表示
     */
    public String getHexValue() {
        // The conversion depends on valtype, so set the value type before reading. If valtype was
        // never set, the default ValType.BYTE code is used.
        return HexValue.toHexValueByValType(value, valtype);
    }

    /**
     * @param value 端点值
     * @return {@link ActionArgs}
     */
    public ActionArgs setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     *
     * @param valtype  数据值得类型，与{@link ValType}保持一致
     * @return {@link ActionArgs}
     */
    public ActionArgs setValType(int valtype) {
        // Stores the raw code without checking it against ValType, so an unknown code is passed to
        // HexValue unchanged.
        this.valtype = valtype;
        return this;
    }

    /**
     * @param valType {@link ValType}
     * @return {@link ActionArgs}
     */
    public ActionArgs setValType(ValType valType) {
        // Stores valType.value(), so passing a null enum throws NullPointerException.
        return setValType(valType.value());
    }

    /**
     * @param type {@link TypeDef}
     * @return {@link ActionArgs}
     */
    public ActionArgs setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * @param typeDef {@link TypeDef}
     * @return {@link ActionArgs}
     */
    public ActionArgs setType(TypeDef typeDef) {
        return setType(typeDef.value());
    }
}
