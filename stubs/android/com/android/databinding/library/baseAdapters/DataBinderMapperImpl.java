/*
 * Stand-in for the data-binding base-adapters library's mapper (not served): a mapper with no
 * bindings of its own.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
