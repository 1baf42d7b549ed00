/*
 * Checks two model rules against JSON read by a plain Gson. BaseResp counts as a success only when
 * result is 0. PagingInfo moves the next page number forward from each GoodsListResp until the
 * page count runs out, and reset starts it again at 1.
 */
package com.ralbelio.duugeandroid.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class BaseRespTest {
    private final Gson gson = new Gson();

    @Test
    public void successNeedsResultZeroAndAMissingResultIsAFailure() {
        assertTrue(gson.fromJson("{\"result\":0,\"msg\":\"success\"}", BaseResp.class).isSuccess());
        BaseResp failed = gson.fromJson("{\"result\":-1,\"msg\":\"wrong code\"}", BaseResp.class);
        assertFalse(failed.isSuccess());
        assertEquals("wrong code", failed.getMsg());
        // With no result field at all, isSuccess must still be false, so a missing value is not
        // read as 0.
        assertFalse(gson.fromJson("{\"msg\":\"\"}", BaseResp.class).isSuccess());
    }

    @Test
    public void pagingAsksForTheNextPageUntilTheLastOne() {
        PagingInfo paging = new PagingInfo();
        assertEquals(1, paging.getNextPageNum());

        // One page of one still leaves hasMore true and moves the next page to 2. Only 3 of 3
        // below turns hasMore off.
        paging.update(gson.fromJson("{\"result\":0,\"pageNumber\":1,\"totalPages\":1,\"data\":[]}", GoodsListResp.class));
        assertTrue("page 1 always allows one more load", paging.getHasMore());
        assertEquals(2, paging.getNextPageNum());

        paging.update(gson.fromJson("{\"result\":0,\"pageNumber\":2,\"totalPages\":3,\"data\":[]}", GoodsListResp.class));
        assertTrue(paging.getHasMore());

        paging.update(gson.fromJson("{\"result\":0,\"pageNumber\":3,\"totalPages\":3,\"data\":[]}", GoodsListResp.class));
        assertFalse(paging.getHasMore());

        paging.reset();
        assertEquals(1, paging.getNextPageNum());
    }
}
