/*
 * User calls of the platform (implemented by UserRetrofit).
 */
package com.pritatec.milink.platform;

import com.pritatec.milink.platform.entity.Result;
import com.pritatec.milink.platform.entity.UserFeedback;

import io.reactivex.Single;

public interface UserClient {

    Single<Result> userFeedback(UserFeedback feedback);
}
