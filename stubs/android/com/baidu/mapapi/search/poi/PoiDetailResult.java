// Stand-in for the Baidu search SDK's PoiDetailResult (no detail search is made through the stand-in).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
