/*
 * Robolectric tests for HJDataRequester against a content client seeded with two info details.
 * Answers arrive through the main looper; answer() runs that looper and requires exactly one
 * callback. The tests cover list, detail, hot-info, unknown-id and empty-list cases.
 */
package com.vivo.assist.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huanju.data.HjDataClient;
import com.huanju.data.content.raw.info.HjInfoDetail;
import com.huanju.data.content.raw.info.HjInfoListItem;
import com.huanju.data.content.raw.utility.HjGameResInfo;
import com.vivo.assist.InfoItem;
import com.vivo.unionsdk.net.ParsedResult;
import com.vivo.unionsdk.net.RequestCallback;
import com.vivo.unionsdk.net.RequestError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HJDataRequesterTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Object> answers = new ArrayList<Object>();
	private final RequestCallback listener = new RequestCallback() {
		@Override
		public void onFailure(RequestError error) {
			answers.add(error);
		}

		@Override
		public void onSuccess(ParsedResult result) {
			answers.add(result);
		}
	};

	@Before
	public void setUp() {
		// The client is a singleton, so each test resets its data here.
		HjDataClient.getInstance(context).setInfos(Arrays.asList(
				new HjInfoDetail("1", "攻略", "第一关"), new HjInfoDetail("2", "新闻", "新版本")));
	}

	private Object answer() {
		// Running queued main-thread tasks delivers the answer, and the size assertion then
		// rejects a missing or doubled callback.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, answers.size());
		return answers.get(0);
	}

	@Test
	public void listAndDetailArriveOnTheMainLooper() {
		HJDataRequester.requestInfoList(context, 3, 0, listener);
		// Nothing arrives before the looper runs, which shows that delivery is posted rather than
		// synchronous.
		assertTrue(answers.isEmpty());
		List<?> items = (List<?>) ((ListResult) answer()).getData();
		assertEquals(2, items.size());
		InfoItem second = (InfoItem) items.get(1);
		// List entries have type 0 and wrap list items built from the seeded details, in seeded
		// order.
		assertEquals(0, second.getType());
		assertEquals("新闻", ((HjInfoListItem) second.getInfo()).title);

		answers.clear();
		HJDataRequester.requestInfoDetail(context, "2", listener);
		InfoItem detail = (InfoItem) ((ParsedResult) answer()).getData();
		// A detail answer is a single item of type -1 wrapping the full detail.
		assertEquals(-1, detail.getType());
		assertEquals("新版本", ((HjInfoDetail) detail.getInfo()).content);

		answers.clear();
		HJDataRequester.requestHotInfo(context, listener);
		// Hot info reports the number of seeded details, which is 2.
		assertEquals(2, ((HjGameResInfo) ((ParsedResult) answer()).getData()).infoCount);
	}

	@Test
	public void unknownIdFailsAndNoInfoIsAnEmptyList() {
		HJDataRequester.requestInfoDetail(context, "9", listener);
		// An id that is not in the data produces a failure rather than an empty item.
		assertTrue(answer() instanceof RequestError);

		answers.clear();
		HjDataClient.getInstance(context).setInfos(new ArrayList<HjInfoDetail>());
		HJDataRequester.requestInfoList(context, 3, 0, listener);
		// An empty data set still produces a success, with an empty list.
		assertTrue(((List<?>) ((ListResult) answer()).getData()).isEmpty());
	}
}
