// Stand-in for the Kookong IR code library: result callback of a lookup.
package com.hzy.tvmao.interf;

public interface IRequestResult<T> {
    void onSuccess(String msg, T data);

    void onFail(Integer code, String msg);
}
