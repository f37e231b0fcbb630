/*
 * Stand-in for the data-binding runtime's base-adapters mapper, which no package registry serves.
 * The app depends on it through DataBinderMapperImpl.collectDependencies(); it maps no layout.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
