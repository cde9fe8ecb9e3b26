/*
 * Loads paged lists (wish-list rooms, favourites, appointments, submitted houses, rent orders,
 * rented houses, entrusted houses, repayment records, door-lock entries, notifications) and runs a
 * few single actions, reporting each outcome to the UI by named messages. Every list has a pair of
 * methods: a first-page loader that resets the shared page counter and stores its rows under model
 * key 1, and a load-more method that continues from the counter and stores its rows under key 2.
 * The one pageIndex field is shared by all lists, so a load-more call must follow the first-page
 * call of the same list. Results travel through the inherited api, model and sendMessage members.
 */
package com.dalmevio.rentcustomer.ui.control;

import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.NotificationEntity;
import com.dalmevio.rentcustomer.entity.OpendoorResultEntity;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseBodyEntity;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;
import com.dalmevio.rentcustomer.entity.ZhimaOpenDoorEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;

import java.util.List;

/**
 * Holds no list data itself; only the page cursor is kept here, and the fetched rows are handed to
 * the inherited model map for the UI to read after the message arrives.
 */
public class PageControl extends BaseControl
{

	/**
	 * Next page to request, 1-based. Each fetch passes it with a post-increment, so after a
	 * successful first page it is 2; a failed fetch decrements it so a retry asks for the same
	 * page again.
	 */
	private int pageIndex = 1;

	/**
	 * Rows per request, also the threshold for the outcome messages: a full page of 20 reports
	 * "Adequate" (more may follow), 0 reports "Empty", and any count in between, such as 13,
	 * reports "Inadequate".
	 */
	private int pageSize = 20;

	public PageControl(MessageProxy mp)
	{
		// All api, model and messaging state comes from BaseControl through this proxy.
		super(mp);

	}

	@AsyncMethod
	public void getRentRoomWishList(String roomWishId)
	{
		try
		{
			// Restarting at page 1 makes this a refresh: whatever page a previous load-more
			// reached is discarded.
			pageIndex = 1;
			// The argument is evaluated before the call, so page 1 is requested and pageIndex is
			// already 2 when the call runs, even if it then throws.
			List<RentHouseListEntity> rentRoomWishList = api.getRentRoomWishList(pageIndex++, pageSize, roomWishId);
			model.put(1, rentRoomWishList);
			// Example: 20 rows gives getDataAdequate, 0 rows gives getDataEmpty, 7 rows gives
			// getDataInadequate.
			if (rentRoomWishList.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else if (rentRoomWishList.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else
			{
				sendMessage("getDataInadequate");
			}

		}
		catch (Exception e)
		{
			// Undoes the post-increment done when the arguments were built, returning the counter
			// to 1 for a retry.
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			// Sent after the success or failure message in every case, so the UI can end its
			// loading state regardless of outcome.
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod
	public void getRentRoomWishListMore(String roomWishId)
	{
		try
		{
			// Uses the counter left by the last fetch; after a first page of 20 this requests page
			// 2 and moves the counter to 3.
			List<RentHouseListEntity> rentRoomWishList = api.getRentRoomWishList(pageIndex++, pageSize, roomWishId);
			// Key 2 keeps appended rows apart from the first page under key 1, so the UI can add
			// them rather than replace.
			model.put(2, rentRoomWishList);

			// Empty is tested first here, the reverse of the first-page method; with pageSize
			// fixed at 20 both orders give the same result.
			if (rentRoomWishList.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (rentRoomWishList.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}
		}
		catch (Exception e)
		{
			// Puts the counter back to the page that failed, so the next load-more requests it
			// again instead of skipping it.
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}
	}

	@AsyncMethod
	public void getRentRoomFavorite(String wishId, String userId)
	{
		try
		{
			// The favourites list shares the counter with every other list in this class, so this
			// reset also affects any list paged before it.
			pageIndex = 1;
			// The user id comes first here, while the wish id is last, matching the api signature
			// rather than this method's parameter order.
			List<RentHouseListEntity> rentRoomFavorite = api.getRentRoomFavorite(userId, pageIndex++, pageSize, wishId);
			model.put(1, rentRoomFavorite);
			if (rentRoomFavorite.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else if (rentRoomFavorite.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else
			{
				sendMessage("getDataInadequate");
			}

		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod
	public void getRentRoomFavoriteMore(String wishId, String userId)
	{
		try
		{

			// Continues from the counter set by getRentRoomFavorite; calling it after another
			// list's loader would request that list's next page number instead.
			List<RentHouseListEntity> rentRoomFavorite = api.getRentRoomFavorite(userId, pageIndex++, pageSize, wishId);
			model.put(2, rentRoomFavorite);

			if (rentRoomFavorite.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (rentRoomFavorite.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}
		}
		catch (Exception e)
		{
			// Unlike most load-more methods here, no finally block sends getDataComplete, so only
			// the fail message reaches the UI on error.
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
	}

	@AsyncMethod(withDialog = true)
	public void addWish(String housewishId)
	{
		try
		{
			// Sends addWishCallBack only if the api call returns without throwing.
			api.addWish(housewishId);
			sendMessage("addWishCallBack");

		}
		catch (Exception e)
		{
			handleException(e);

		}
	}

	@AsyncMethod(withDialog = true)
	public void addRentHouseFavorite(String userId, String assetId)
	{
		try
		{
			api.addRentHouseFavorite(userId, assetId);
			sendMessage("addRentHouseFavoriteCallBack");
		}
		catch (Exception e)
		{
			// Failures go to handleException; no callback message is sent.
			handleException(e);
		}
	}

	@AsyncMethod
	public void getCustomerAppointmentList()
	{
		try
		{
			pageIndex = 1;
			// Takes no filter arguments; the list depends only on the page number and size.
			List<AppointmentScheduleEntity> customerAppointmentList = api.getCustomerAppointmentList(pageIndex++, pageSize);
			model.put(1, customerAppointmentList);
			if (customerAppointmentList.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else if (customerAppointmentList.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else
			{
				sendMessage("getDataInadequate");
			}

		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}
	}

	@AsyncMethod
	public void getCustomerAppointmentListMore()
	{
		try
		{
			List<AppointmentScheduleEntity> customerAppointmentList = api.getCustomerAppointmentList(pageIndex++, pageSize);
			// Rows go to key 2 for appending; the counter advances by one on each successful call.
			model.put(2, customerAppointmentList);

			if (customerAppointmentList.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (customerAppointmentList.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}
		}
		catch (Exception e)
		{
			// No getDataComplete follows this method's outcome messages, on success or on failure.
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
	}

	@AsyncMethod(withDialog = true)
	public void deleteRentFavorite(String assetId, String tenantId)
	{
		try
		{
			api.deleteRentFavorite(assetId, tenantId);
			sendMessage("deleteRentFavoriteCallBack");
		}
		catch (Exception e)
		{

			// As with adding a favorite, a failure goes to handleException and sends no message.
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = true)
	public void getCustomerSubmitHouse()
	{
		try
		{
			pageIndex = 1;
			// This first-page loader runs with a dialog, while its load-more partner uses the
			// default annotation.
			List<DelegateHouseEntity> customerSubmitHouse = api.getCustomerSubmitHouse(pageIndex++, pageSize);
			model.put(1, customerSubmitHouse);
			if (customerSubmitHouse.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else if (customerSubmitHouse.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else
			{
				sendMessage("getDataInadequate");
			}

		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}
	}

	@AsyncMethod
	public void getCustomerSubmitHouseMore()
	{
		try
		{
			// Advances from the page reached by getCustomerSubmitHouse; a failure rolls the
			// counter back by one.
			List<DelegateHouseEntity> customerSubmitHouse = api.getCustomerSubmitHouse(pageIndex++, pageSize);
			model.put(2, customerSubmitHouse);

			if (customerSubmitHouse.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (customerSubmitHouse.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}
		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
	}

	@AsyncMethod(withDialog = false)
	public void getRentOrderList()
	{
		try
		{
			pageIndex = 1;
			// The request is built with page 1 and the counter then stands at 2 for
			// getMoreRentOrderList.
			List<RentOrderEntity> rentOrderList = api.getRentOrderList(pageIndex++, pageSize);
			model.put(1, rentOrderList);
			if (rentOrderList.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else if (rentOrderList.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else
			{
				sendMessage("getDataInadequate");
			}
		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = false)
	public void getMoreRentOrderList()
	{
		try
		{
			// Continues from the shared counter; the outcome message depends only on this page's
			// row count, not on how many rows were loaded before.
			List<RentOrderEntity> rentOrderList = api.getRentOrderList(pageIndex++, pageSize);
			model.put(2, rentOrderList);

			if (rentOrderList.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (rentOrderList.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}

		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = false)
	public void getRentHouseList()
	{
		try
		{
			pageIndex = 1;
			// Same reset-and-fetch pattern: page 1, rows to key 1, counter left at 2.
			List<MyRentHouseEntity> rentHouseList = api.getRentHouseList(pageIndex++, pageSize);
			model.put(1, rentHouseList);
			if (rentHouseList.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else if (rentHouseList.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else
			{
				sendMessage("getDataInadequate");
			}
		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = false)
	public void getMoreRentHouseList()
	{
		try
		{
			// A short page, such as 5 rows, reports getMoreDataInadequate, which tells the UI no
			// full page followed.
			List<MyRentHouseEntity> rentHouseList = api.getRentHouseList(pageIndex++, pageSize);
			model.put(2, rentHouseList);

			if (rentHouseList.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (rentHouseList.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}

		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = false)
	public void getRentEntrustHouseList()
	{
		try
		{
			pageIndex = 1;
			// Reads from api.getEntrustHouseList; rows are stored under key 1 for the UI.
			List<RentEntrustHouseBodyEntity> entrustHouseList = api.getEntrustHouseList(pageIndex++, pageSize);
			model.put(1, entrustHouseList);
			if (entrustHouseList.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else if (entrustHouseList.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else
			{
				sendMessage("getDataInadequate");
			}
		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = false)
	public void getMoreRentEntrustHouseList()
	{
		try
		{
			// Asks for the next entrusted-house page; on an exception the counter drops back by
			// one.
			List<RentEntrustHouseBodyEntity> entrustHouseList = api.getEntrustHouseList(pageIndex++, pageSize);
			model.put(2, entrustHouseList);

			if (entrustHouseList.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (entrustHouseList.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}

		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = false)
	public void getRepaymentRecordList(String leaseId)
	{
		try
		{
			pageIndex = 1;
			// The lease id selects whose records are paged; the page counter is still the shared
			// field.
			List<PaymentHistoryEntity> repaymentRecordList = api.getRepaymentRecordList(leaseId, pageIndex++, pageSize);
			model.put(1, repaymentRecordList);
			if (repaymentRecordList.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else if (repaymentRecordList.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else
			{
				sendMessage("getDataInadequate");
			}
		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = false)
	public void getMoreRepaymentRecordList(String leaseId)
	{
		try
		{
			// The same leaseId must be passed as to getRepaymentRecordList, since only the page
			// counter, not the lease, is remembered between calls.
			List<PaymentHistoryEntity> repaymentRecordList = api.getRepaymentRecordList(leaseId, pageIndex++, pageSize);
			model.put(2, repaymentRecordList);

			if (repaymentRecordList.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (repaymentRecordList.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}

		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = true)
	public void getZhimaOpenDoorList()
	{
		try
		{

			pageIndex = 1;
			// First page of the lock list, shown with a dialog; rows go to key 1.
			List<ZhimaOpenDoorEntity> zhimaOpenDoorList = api.getZhimaOpenDoorList(pageIndex++, pageSize);
			model.put(1, zhimaOpenDoorList);
			if (zhimaOpenDoorList.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else if (zhimaOpenDoorList.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else
			{
				sendMessage("getDataInadequate");
			}
		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = true)
	public void getZhimaOpenDoorListMore()
	{
		try
		{
			// Continues paging this list with the dialog enabled, unlike most other load-more
			// methods here.
			List<ZhimaOpenDoorEntity> zhimaOpenDoorList = api.getZhimaOpenDoorList(pageIndex++, pageSize);
			model.put(2, zhimaOpenDoorList);

			if (zhimaOpenDoorList.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (zhimaOpenDoorList.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}

		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(withDialog = true)
	public void getzhimaOpenDoor(String lockId)
	{
		try
		{
			// Single request, not paged: the counter is untouched, and the result replaces
			// whatever list is stored under key 1.
			OpendoorResultEntity opendoorResultEntity = api.getzhimaOpenDoor(lockId);
			model.put(1, opendoorResultEntity);
			// Sent only after the result is stored, so the receiver can read key 1; failures send
			// nothing beyond handleException.
			sendMessage("getzhimaOpenDoorCallBack");
		}
		catch (Exception e)
		{
			handleException(e);
		}
	}

	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void getNotificationList()
	{
		try
		{
			pageIndex = 1;
			// Resets to page 1 like the other first-page loaders; the atom method type on the
			// annotation does not change this logic.
			List<NotificationEntity> notificationArrayBean = api.getNotificationList(pageIndex++, pageSize);
			model.put(1, notificationArrayBean);
			if (notificationArrayBean.size() == 0)
			{
				sendMessage("getDataEmpty");
			}
			else if (notificationArrayBean.size() == pageSize)
			{
				sendMessage("getDataAdequate");
			}
			else
			{
				sendMessage("getDataInadequate");
			}
		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getDataFail");
		}
		finally
		{
			sendMessage("getDataComplete");
		}

	}

	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void getMoreNotificationList()
	{
		try
		{
			// Requests the page after the last one fetched, and on failure restores the counter
			// before reporting getMoreDataFail.
			List<NotificationEntity> notificationArrayBean = api.getNotificationList(pageIndex++, pageSize);
			model.put(2, notificationArrayBean);

			if (notificationArrayBean.size() == 0)
			{
				sendMessage("getMoreDataEmpty");
			}
			else if (notificationArrayBean.size() == pageSize)
			{
				sendMessage("getMoreDataAdequate");
			}
			else
			{
				sendMessage("getMoreDataInadequate");
			}
		}
		catch (Exception e)
		{
			pageIndex--;
			handleException(e);
			sendMessage("getMoreDataFail");
		}
		finally
		{
			// Load-more calls in this group reuse getDataComplete as their final message rather
			// than a separate completion name.
			sendMessage("getDataComplete");
		}

	}

}
