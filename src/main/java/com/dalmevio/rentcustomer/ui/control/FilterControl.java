/*
 * Runs the rental search and filter-configuration requests behind @AsyncMethod entry points,
 * storing each result in the shared model and reporting it to the UI through named messages. All
 * list searches share one pageIndex counter: the refresh methods reset it to 1 and fetch page 1
 * into model key 1, and the matching More methods fetch the next page into key 2, so a More call
 * continues from whichever refresh ran last. Filter configuration is read from two preference
 * caches, one for the district list and one for everything else. On a cache miss it falls back to
 * getSearchConfig, which fetches it over the network and refills both caches.
 */
package com.dalmevio.rentcustomer.ui.control;

import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.FilterConfigSharePreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FilterControl extends BaseControl {
    /**
     * Next page to request; each search call passes it and then advances it, and a failed call
     * steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private CountDownLatch loadLatch;

    public FilterControl(MessageProxy proxy) {
        super(proxy);
    }

    @AsyncMethod
    public void getHomeConfig(City city) {

    }

    // 区域列表与其余筛选配置分开缓存
    private void cacheFilterConfig(FilterConfigEntity filterConfigEntity) {
        if (null != filterConfigEntity) {
            ArrayList<District> districts = filterConfigEntity.getDistricts();
            if (null != districts) {
                getSharePreference(DistrictsListSharePreference.class).containerValueAsync(districts);
            }
            // Clears districts on the entity itself after they are cached, so the stored filter
            // config never holds them; callers that need the list must read it before this call,
            // as getSearchConfig does.
            filterConfigEntity.setDistricts(null);
            getSharePreference(FilterConfigSharePreference.class).containerValueAsync(filterConfigEntity);
        }
    }

    @AsyncMethod
    public void getRentHouseListMore(Object obj, String city) {

    }

    @AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
    public void searchHouseRentList(FilterConditionEntity filterCondition, String status) {
        try {
            // 下拉刷新的时候只更新 第一页的数据，其他页保持不变
            pageIndex = 1;
            // pageIndex++ is evaluated before the request runs, so page 1 is sent and pageIndex
            // becomes 2 even if the request then throws; the decrement in the catch puts it back
            // to 1.
            List<RentHouseListEntity> houseEntities = api
                    .searchHouseRentList(filterCondition, pageIndex++, pageSize, status);
            model.put(1, houseEntities);
            // With pageSize 20, a full page of 20 reports adequate, so another page may follow; 0
            // reports empty; any count in between, such as 7, reports inadequate, the last page.
            if (houseEntities.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else if (houseEntities.size() == 0) {
                sendMessage("getDataEmpty");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            // Sent on success and failure alike, so the UI can end its refreshing state either
            // way.
            sendMessage("getDataComplete");
            sendMessage("getDataCompleteAndScrollTop");
            // The latch, when one is set, is released here so a waiting thread wakes whether the
            // search succeeded or not.
            if (null != loadLatch) {
                loadLatch.countDown();
            }

        }
    }

    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void searchHouseRentListMore(FilterConditionEntity filterCondition, String status) {
        try {
            // Requests the page pageIndex points at (2 right after a successful refresh) and then
            // advances it; on failure the catch rewinds it so the same page is asked for again
            // next time.
            List<RentHouseListEntity> houseEntities = api
                    .searchHouseRentList(filterCondition, pageIndex++, pageSize, status);
            model.put(2, houseEntities);
            // Same three outcomes as the refresh, checked in the other order; the results match
            // because pageSize is not 0.
            if (houseEntities.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (houseEntities.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        } finally {
            // Unlike the refresh, no scroll-to-top message is sent and the latch is not touched.
            sendMessage("getDataComplete");
        }

    }

    @AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
    public void getFilterConfig(String city) {
        // The cached config holds no districts, because cacheFilterConfig strips them before
        // storing.
        FilterConfigEntity filterConfigEntity = getSharePreference(FilterConfigSharePreference.class).containerValueAsync();
        if (null != filterConfigEntity) {
            model.put("filterConfigEntity",filterConfigEntity);
            sendMessage("getFilterConfigLocalCallBack");
        } else {
            // On a cache miss the network fetch answers with getFilterConfigNetCallBack instead of
            // the local callback.
            getSearchConfig(city);
        }
    }

    @AsyncMethod
    public void loadDistrict(String city) {
        // A null result means the district list has never been cached; the network path then
        // answers with getFilterConfigNetCallBack rather than getDistrictsFromLocalCallBack.
        ArrayList<District> districts = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
        if (null == districts) {
            getSearchConfig(city);
        } else {
            model.put("districts",districts);
            sendMessage("getDistrictsFromLocalCallBack");
        }
    }

    @AsyncMethod(withDialog = true)
    public void loadDistrictWithDialog(String city) {
        // Same flow as loadDistrict; only the withDialog flag differs.
        ArrayList<District> districts = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
        if (null == districts) {
            getSearchConfig(city);
        } else {
            model.put("districts",districts);
            sendMessage("getDistrictsFromLocalCallBack");
        }
    }

    @AsyncMethod(withDialog = false)
    public void getSearchConfig(String city) {
        try {
            FilterConfigEntity filterConfigEntity = api.getSearchConfig(city);
            model.put("filterConfigEntity",filterConfigEntity);
            // Districts go into the model before cacheFilterConfig runs, because that call sets
            // them to null on this same entity.
            model.put("districts", filterConfigEntity.getDistricts());
            cacheFilterConfig(filterConfigEntity);
            sendMessage("getFilterConfigNetCallBack");
        } catch (Exception e) {
            // On failure no callback message is sent, so callers that fell back here from a cache
            // miss get only handleException.
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void loadDistrictByNet(String city) {
        try {
            // Fetches the same config as getSearchConfig but publishes only the districts; nothing
            // is cached and the filter config is not stored in the model.
            FilterConfigEntity filterConfigEntity = api.getSearchConfig(city);
            model.put("districts",filterConfigEntity.getDistricts());
            sendMessage("getDistrictsFromNetCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = false)
    public void getAutoCompleteCommunity(String city, String name) {
        try {
            List<Community> listCommunity = api.getAutoCompleteCommunityWithOutToken(city, name);
            model.put("listCommunity",listCommunity);
            // The list is stored under listCommunity in both cases; only the message tells an
            // empty result from a filled one.
            if (listCommunity.isEmpty()) {
                sendMessage("getAutoCompleteCommunityEmpty");
            } else {
                sendMessage("getAutoCompleteCommunityFinish");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }


    @AsyncMethod(withDialog = false)
    public void getAutoCompleteOnlyCommunityName(String city, String name) {
        try {
            // Same flow and messages as getAutoCompleteCommunity, differing only in the api call,
            // so listeners cannot tell the two apart by message.
            List<Community> listCommunity = api.getAutoCompleteCommunityNameWithOutToken(city, name);
            model.put("listCommunity",listCommunity);
            if (listCommunity.isEmpty()) {
                sendMessage("getAutoCompleteCommunityEmpty");
            } else {
                sendMessage("getAutoCompleteCommunityFinish");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
    public void searchErpHouseList(FilterConditionEntity filterCondition, String communityId, String rentType) {
        try {
            // 下拉刷新的时候只更新 第一页的数据，其他页保持不变
            pageIndex = 1;
            // Same paging rules as searchHouseRentList, but using the sale list call with the
            // community id and rent type.
            List<RentHouseListEntity> houseEntities = api
                    .searchSaleHouseList(filterCondition, communityId, pageIndex++, pageSize,rentType);
            // Stored under key 1 like searchHouseRentList, and it shares the same pageIndex, so
            // searchErpHouseListMore continues from here.
            model.put(1,houseEntities);
            if (houseEntities.size() == pageSize) {
                sendMessage("getDataAdequate");
            } else if (houseEntities.size() == 0) {
                sendMessage("getDataEmpty");
            } else {
                sendMessage("getDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getDataFail");
        } finally {
            sendMessage("getDataComplete");
            sendMessage("getDataCompleteAndScrollTop");
            if (null != loadLatch) {
                loadLatch.countDown();
            }
        }
    }

    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void searchErpHouseListMore(FilterConditionEntity filterCondition, String communityId, String rentType) {
        try {
            List<RentHouseListEntity> houseEntities = api
                    .searchSaleHouseList(filterCondition,communityId, pageIndex++, pageSize,rentType);
            // Uses key 2 and the same counter rules as searchHouseRentListMore.
            model.put(2,houseEntities);
            if (houseEntities.size() == 0) {
                sendMessage("getMoreDataEmpty");
            } else if (houseEntities.size() == pageSize) {
                sendMessage("getMoreDataAdequate");
            } else {
                sendMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendMessage("getMoreDataFail");
        } finally {
            sendMessage("getDataComplete");
        }
    }

}
