/*
 * Robolectric tests check stored and drawn data against the real app code. The DAO test writes to
 * the shared app database and checks its own key only, so it works whatever other rows exist. The
 * Moshi tests build a plain Moshi with no added adapters, so AdminInfo must bring its own JSON
 * mapping. The drawable test renders to a bitmap and samples single pixels.
 */
package com.valvotra.app.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.valvotra.app.comm.dao.GroupModelDao;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.smartoffice.data.bean.AdminInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stored data model: an entity through its DAO in the app database, and a bean through its
 * generated Moshi adapter; and a rounded background drawn from its colours.
 */
@RunWith(RobolectricTestRunner.class)
public class DataModelTest {

    /**
     * The key "g1" is what load and deleteByKey address, so every step of this test works on the
     * one row it inserted.
     */
    @Test
    public void groupIsStoredLoadedReplacedAndDeleted() {
        GroupModelDao dao = app.AppContext.getInstance().getGroupDao();
        dao.insertOrReplace(new GroupModel("g1", "a1", "Office", 2, "u1", "10", "IT", "2024-01-01", true));
        long rows = dao.count(); // the database lives on across tests; other screens store groups too
        GroupModel loaded = dao.load("g1");
        assertEquals("Office", loaded.getName());
        assertEquals(2, loaded.getType());
        assertTrue(loaded.isIs_current_user_joint());

        loaded.setName("Office 2");
        dao.insertOrReplace(loaded);
        // The count is taken right after the first insert. A second insertOrReplace with the same
        // key must leave it unchanged: for example, 5 rows before and 5 after, not 6.
        assertEquals("replaced, not added", rows, dao.count());
        assertEquals("Office 2", dao.load("g1").getName());

        dao.deleteByKey("g1");
        // After deleteByKey, load gives null for the key rather than throwing.
        assertNull(dao.load("g1"));
    }

    @Test
    public void beanRoundTripsThroughItsJsonNames() throws Exception {
        // The JSON uses the names member_id and member_name, which the adapter maps to getMemberId
        // and getName. A null avatar is accepted on read.
        JsonAdapter<AdminInfo> adapter = new Moshi.Builder().build().adapter(AdminInfo.class);
        AdminInfo info = adapter.fromJson("{\"avatar\":null,\"member_id\":\"m7\",\"member_name\":\"Li\",\"role\":\"admin\"}");
        assertEquals("m7", info.getMemberId());
        assertEquals("Li", info.getName());
        // Writing and reading back must give an equal bean, so AdminInfo's equals must compare
        // field values, including the null avatar.
        assertEquals(info, adapter.fromJson(adapter.toJson(info)));
    }

    @Test(expected = JsonDataException.class)
    public void beanWithoutARequiredFieldIsRefused() throws Exception {
        // This input has no member_id and no avatar; the adapter is expected to refuse it with
        // JsonDataException rather than build a partial bean.
        new Moshi.Builder().build().adapter(AdminInfo.class).fromJson("{\"member_name\":\"Li\",\"role\":\"admin\"}");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedBackgroundKeepsItsCornersWithAShadowColour() {
        android.view.View view = new android.view.View(RuntimeEnvironment.getApplication());
        com.valvotra.app.uikit.utils.DrawableUtils.applyBackground(view, android.graphics.Color.WHITE, 20, 0,
                android.graphics.Color.TRANSPARENT, android.graphics.Color.GRAY);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888);
        // The background has no size until its bounds are set. Matching the 100×100 bitmap puts
        // pixel (0,0) at the drawable's outer corner.
        view.getBackground().setBounds(0, 0, 100, 100);
        view.getBackground().draw(new android.graphics.Canvas(bitmap));
        assertEquals("the middle is filled", android.graphics.Color.WHITE, bitmap.getPixel(50, 50));
        // A fresh ARGB_8888 bitmap is fully transparent, so alpha 0 at (0,0) shows that the
        // rounded fill left the corner undrawn.
        assertEquals("the corner is round", 0, android.graphics.Color.alpha(bitmap.getPixel(0, 0)));
    }
}
