/*
 * Two-way contract between a settings object and an int code: `from` encodes and `to` decodes; the
 * implementations shown return null from `to` for codes outside their range.
 */
package com.pritatec.milink.thing.helper.converter;

public interface IRCodeConverter<T> {
    int from(T args);

    T to(int data);
}
