/*
 * Model-layer contract of the MVP setup; implementations release their resources in destroy().
 */
package com.pritatec.smartapp.mvp.model;

/**
 * 数据模型接口
 *
 */
public interface IModel {

    void destroy();
}
