/*
 * Stores and reads a local shopping cart in one SQLite table reached through a helper, with each
 * row holding one product line for a shop, a user and an evaluation flag. Writes go through
 * saveShoppringCart, which inserts or updates each product inside one transaction.
 * queryShoppingCart first lists distinct shops with queryGroup, then loads each shop's rows for
 * one user and flag, summing counts and fees into GoodsGoup and ShoppingCart objects. Instance
 * methods assign the shared db field, and those that open the database close it and the helper in
 * finally blocks, except queryGoodsCount, which reuses db while it is still open.
 */
package com.renvenix.golo3.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.renvenix.golo3.db.ShoppingCartHelper;
import com.renvenix.golo3.interfaces.o2o.model.Goods;
import com.renvenix.golo3.interfaces.o2o.model.GoodsGoup;
import com.renvenix.golo3.interfaces.o2o.model.ShoppingCart;
import com.renvenix.golo3.tools.StringUtils;

import java.util.ArrayList;

public class ShoppingCartDao {

    /**
     * Shared by all instance methods and reassigned by each one that opens the database;
     * queryGoodsCount depends on whether it is still open, so its state between calls matters.
     */
    private SQLiteDatabase db;
    private ShoppingCartHelper helper;
    /**
     * Static, so the synchronized blocks in saveShoppringCart and delete serialize across every
     * ShoppingCartDao instance, not just this one.
     */
    private static final Object objLock = new Object();


    /**
     * 进货单表名
     */
    public static final String TABLENAME = "shopping_cart";

    /**
     * ShoppingCartInfo所对应的数据表的字段
     */
    public static class Properties {

        /**
         * ID
         */
        public static final String ID = "id";

        /**
         * 商品ID
         */
        public static final String PRO_ID = "pro_id";

        /**
         * 商品名称
         */
        public static final String PRO_NAME = "pro_name";

        /**
         *商品图片url
         */
        public static final String PRO_IMG = "pro_img";

        /**
         * 商品单价
         */

        public static final String PRO_UNIT_PRICE = "pro_unit_price";

        /**
         * 商品数量
         */
        public static final String PRO_COUNT = "pro_count";

        /**
         * 商品描述
         */
        public static final String PRO_DESCRIPTION = "pro_description";

        public static final String FLAG = "flag";

        /**
         * 商家ID
         */
        public static final String PRO_SHOP_ID = "pro_shop_id";

        /**
         * 商家名称
         */
        public static final String PRO_SHOP_NAME = "pro_shop_name";

        /**
         * 返利
         */
        public static final String PRO_REBATE = "pro_rebate";

        /**
         * 红包抵用的金额上限
         */
        public static final String HONG_BAO_LIMIT = "hong_bao_limit";

        /**
         * 登陆用户ID
         */
        public static final String USER_ID = "user_id";

        /**
         * 评价标识
         */
        public static final String EVAL_FLAG = "eval_flag";

    }

    /**
     * Only builds the helper; no database is opened until a method asks the helper for one.
     */
    public ShoppingCartDao(Context context) {
        helper = new ShoppingCartHelper(context);
    }

    /**
     * 创建表
     * @param db
     * @param ifNotExists
     */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // A null db returns silently; with ifNotExists true the statement becomes CREATE TABLE IF
        // NOT EXISTS, so repeating the call does not fail.
        if(db == null)return;
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "");
        sql.append(TABLENAME);
        // Price, rebate and eval_flag are TEXT, so queries compare eval_flag as the string written
        // by toContentValues; only id and pro_count are INTEGER, and id is the rowid alias that
        // queryShoppingCart orders by.
        sql.append(" ( ")
                .append(Properties.ID)
                .append(" INTEGER PRIMARY KEY , ")
                .append(Properties.PRO_ID)
                .append(" TEXT , ").append(Properties.PRO_NAME)
                .append(" TEXT , ").append(Properties.PRO_IMG)
                .append(" TEXT ,").append(Properties.PRO_UNIT_PRICE)
                .append(" TEXT ,").append(Properties.PRO_COUNT)
                .append(" INTEGER ,").append(Properties.PRO_DESCRIPTION)
                .append(" TEXT ,").append(Properties.PRO_SHOP_ID)
                .append(" TEXT ,").append(Properties.PRO_SHOP_NAME)
                .append(" TEXT ,").append(Properties.PRO_REBATE)
                .append(" TEXT ,").append(Properties.HONG_BAO_LIMIT)
                .append(" TEXT ,").append(Properties.USER_ID)
                .append(" TEXT ,").append(Properties.EVAL_FLAG)
                .append(" TEXT ")
                .append(");");
        db.execSQL(sql.toString());
    }

    /**
     * 删除表
     * @param db
     * @param ifExists
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is not there does not throw.
        db.execSQL(
                new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append(TABLENAME).toString());
    }


    /**
     * 查询进货单
     *
     * @return ShoppingCart 购物车
     */
    public ShoppingCart queryShoppingCart(String userId, int eval_flag) {
        // queryGroup opens and closes the database on its own, so the readable database is
        // reopened below; only the values of its 1-based keys are used here.
        SparseArray<String[]> temp = queryGroup();

        if(temp != null){
            int size = temp.size();
            if (size > 0) {
                ShoppingCart car = new ShoppingCart();
                // Keyed by numeric shop id, and SparseArray keeps keys sorted, so groups come out
                // ordered by shop id; a non-numeric shop id throws into the catch below.
                SparseArray<Object> groups = new SparseArray<>();

                // 整个购物车的合计
                int totalCount = 0;
                float totalFee = 0;

                try {
                    db = helper.getReadableDatabase();
                    for (int i = 0; i < size; i++) {
                        // 查询群组
                        String[] record = temp.valueAt(i);
                        // Each record is {shop id, shop name}; any other shape is skipped.
                        if(record == null || record.length != 2)continue;

                        // 查询每个群组下面的进货商品
                        StringBuffer sql2 = new StringBuffer();
                        sql2.append("select ").append(Properties.ID).append(",")
                                .append(Properties.PRO_ID).append(",")
                                .append(Properties.PRO_NAME).append(",")
                                .append(Properties.PRO_IMG).append(",")
                                .append(Properties.PRO_UNIT_PRICE).append(",")
                                .append(Properties.PRO_COUNT).append(",")
                                .append(Properties.PRO_DESCRIPTION).append(",")
                                .append(Properties.PRO_REBATE).append(",")
                                .append(Properties.PRO_SHOP_ID).append(",")
                                .append(Properties.PRO_SHOP_NAME).append(",")
                                .append(Properties.PRO_REBATE).append(",")
                                .append(Properties.HONG_BAO_LIMIT).append(",")
                                .append(Properties.USER_ID)
                                .append(" from ").append(TABLENAME)
                                .append(" where ").append(Properties.PRO_SHOP_ID).append("=?")
                                .append(" and ").append(Properties.USER_ID).append("=?")
                                .append(" and ").append(Properties.EVAL_FLAG).append("=?")
                                .append(" order by ").append(Properties.ID);
                        // Shops come from all users' rows, so a shop with no rows for this user
                        // and flag gives an empty cursor and adds no group.
                        String[] queryArgs = new String[]{String.valueOf(record[0]), String.valueOf(userId),
                                String.valueOf(eval_flag)};

                        // SparseArray keeps keys sorted, so goods end up ordered by numeric pro_id
                        // rather than by the query's id order; a repeated pro_id overwrites the
                        // earlier entry, and a non-numeric id throws into the outer catch.
                        SparseArray<Object> goodsMap = new SparseArray<>();
                        Cursor cursor = db.rawQuery(sql2.toString(), queryArgs);
                        if (cursor != null && cursor.getCount() > 0) {

                            GoodsGoup groupGoods = new GoodsGoup();
                            // Column indexes are resolved once per cursor, not once per row.
                            int pro_id_index = cursor.getColumnIndex(Properties.PRO_ID);
                            int pro_name_index = cursor.getColumnIndex(Properties.PRO_NAME);
                            int pro_img_index = cursor.getColumnIndex(Properties.PRO_IMG);
                            int pro_price_index = cursor.getColumnIndex(Properties.PRO_UNIT_PRICE);
                            int pro_count_index = cursor.getColumnIndex(Properties.PRO_COUNT);
                            int pro_descr_index = cursor.getColumnIndex(Properties.PRO_DESCRIPTION);
                            int pro_hongbao_rate_index = cursor.getColumnIndex(Properties.PRO_REBATE);
                            int pro_shop_id_index = cursor.getColumnIndex(Properties.PRO_SHOP_ID);
                            int pro_shop_name_index = cursor.getColumnIndex(Properties.PRO_SHOP_NAME);
                            int hong_bao_limit_index = cursor.getColumnIndex(Properties.HONG_BAO_LIMIT);

                            float totalGoodsFee = 0;
                            int countGoodsNum = 0;
                            while (cursor.moveToNext()) {
                                String pro_id = cursor.getString(pro_id_index);
                                String pro_name = cursor.getString(pro_name_index);
                                String pro_img = cursor.getString(pro_img_index);
                                String pro_price = cursor.getString(pro_price_index);
                                int pro_count = cursor.getInt(pro_count_index);
                                String pro_des = cursor.getString(pro_descr_index);
                                String pro_hongbao_rate = cursor.getString(pro_hongbao_rate_index);
                                String pro_shop_id = cursor.getString(pro_shop_id_index);
                                String pro_shop_name = cursor.getString(pro_shop_name_index);
                                String hong_bao_limit = cursor.getString(hong_bao_limit_index);

                                // A null or empty rebate becomes 0; a non-numeric one throws
                                // NumberFormatException, which the outer catch prints, leaving car
                                // without its group array and totals.
                                Float pro_hongbao_rate_value = (float) 0;
                                if (!StringUtils.isEmpty(pro_hongbao_rate)) {
                                    pro_hongbao_rate_value = Float.valueOf(pro_hongbao_rate);
                                }
                                // 累计群组商品总价
                                totalGoodsFee += Float.valueOf(pro_price) * pro_count;
                                // For rows priced "12.5" x 2 and "3" x 1, totalGoodsFee reaches
                                // 28.0 and countGoodsNum 3; a null price makes Float.valueOf throw
                                // into the outer catch.
                                countGoodsNum += pro_count;
                                //  装载商品
                                Goods goods = new Goods();
                                goods.setId(pro_id);
                                goods.setName(pro_name);
                                goods.setImg_url(pro_img);
                                // Price stays as the stored string, while rebate uses the parsed
                                // float.
                                goods.setPrice(pro_price);
                                goods.setGoodsCount(pro_count);
                                goods.setDescrip(pro_des);
                                goods.setRebate(pro_hongbao_rate_value);
                                goods.setPub_id(pro_shop_id);
                                goods.setPub_name(pro_shop_name);
                                goods.setHongbaoLimit(hong_bao_limit);
                                // 存入
                                goodsMap.put(Integer.parseInt(pro_id), goods);
                            }

                            cursor.close();

                            // 装载群组
                            groupGoods.setShopId(record[0]);
                            groupGoods.setShopName(record[1]);
                            // The group fee is formatted here, but the unformatted float is what
                            // gets added to totalFee, so the cart total is formatted from
                            // unrounded sums.
                            groupGoods.setGoupTotalFee(StringUtils.numFormat2.format(totalGoodsFee));
                            groupGoods.setGoodsList(goodsMap);

                            // 存入群组
                            groups.put(Integer.parseInt(record[0]), groupGoods);

                            // 累计总数
                            totalCount += countGoodsNum;
                            totalFee += totalGoodsFee;
                        }
                    }//for

                    // 购物车整体属性
                    car.setGroupArray(groups);
                    // Both totals cover only the groups that had rows for this user and flag.
                    car.setTotalCount(String.valueOf(totalCount));
                    car.setTotalFee(StringUtils.numFormat2.format(totalFee));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closed after every load, so the returned ShoppingCart holds no link to the
                    // database.
                    if (db != null) {
	                    db.close();
                    }
                    if (helper != null) {
	                    helper.close();
                    }
                }

                // Returned even after an exception, holding whatever had been set by then; null
                // comes back only when queryGroup finds no shop.
                return car;
            }//if [end] 群组size>0
        }
        return null;
    }

    /**
     * 查询分组
     *
     * @return 分组，键从1开始
     */
    public SparseArray<String[]> queryGroup() {
        StringBuffer sql1 = new StringBuffer();
        // Groups by shop id over the whole table, ignoring user and flag; SQLite takes
        // pro_shop_name from one row of each group, so differing names for one shop collapse to a
        // single name.
        sql1.append("select ").append(Properties.PRO_SHOP_ID).append(",")
                .append(Properties.PRO_SHOP_NAME).append(" from ")
                .append(TABLENAME).append(" group by ")
                .append(Properties.PRO_SHOP_ID);

        SparseArray<String[]> groupArray = new SparseArray<>();

        try {
            db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql1.toString(), null);
            if (cursor != null && cursor.getCount() > 0) {
                // Keys run 1, 2, 3 in cursor order; callers here read only the values.
                int flag = 1;
                while (cursor.moveToNext()) {
                    String[] record = new String[2];
                    String pro_shop_id = cursor.getString(cursor.getColumnIndex(Properties.PRO_SHOP_ID));
                    String pro_shop_name = cursor.getString(cursor.getColumnIndex(Properties.PRO_SHOP_NAME));
                    record[0] = pro_shop_id;
                    record[1] = pro_shop_name;

                    // 装在群组
                    groupArray.put(flag, record);
                    flag++;
                }
                return groupArray;
            }
            return groupArray;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty or partly filled array is returned, which queryShoppingCart
            // treats the same as a short or empty result.
            return groupArray;
        } finally {
            if (db != null) {
	            db.close();
            }
            if (helper != null) {
	            helper.close();
            }
        }
    }

    /**
     * 保存购物车
     *
     * @param goodslist 商品列表
     */

    public void saveShoppringCart(ArrayList<Goods> goodslist,String userId,int eval_flag) {

        if (goodslist == null) {
            return;
        }
        // Opened before the try, so a failure to open the database reaches the caller instead of
        // being printed.
        db = helper.getWritableDatabase();
        db.beginTransaction();// 手动设置开始事务
        try {

            synchronized (objLock) {

                // 数组循环添加
                for (Goods goods : goodslist) {
                    ContentValues values = toContentValues(goods, userId,eval_flag);

                    // 条件子句
                    StringBuffer restoreSql = new StringBuffer();
                    restoreSql.append(Properties.PRO_ID)
                            .append("=? and ")
                            .append(Properties.PRO_SHOP_ID)
                            .append("=? and ")
                            .append(Properties.USER_ID)
                            .append("=? and ")
                            .append(Properties.EVAL_FLAG)
                            .append("=?");

                    // 查询该商品是否以存在
                    int isHave = queryGoodsCount(goods.getPub_id(), goods.getId(),userId,eval_flag);
                    // queryGoodsCount finds db still open and reuses it, so the lookup runs inside
                    // this transaction and sees rows inserted earlier in this loop; a product
                    // listed twice in goodslist therefore updates its first row. -1 means no row;
                    // an existing row has all its columns overwritten, so pro_count is replaced,
                    // not added to.
                    if (isHave != -1) {// 存在 则更新
                        String[] args = new String[4];
                        args[0] = goods.getId();
                        args[1] = goods.getPub_id();
                        args[2] = String.valueOf(userId);
                        args[3] = String.valueOf(eval_flag);
                        // The update matches pro_id, pro_shop_id, user and eval flag, the same
                        // filter as the existence check above.
                        db.update(TABLENAME, values, restoreSql.toString(), args);
                    } else {// 不存在 则保存
                        db.insert(TABLENAME, null, values);
                    }
                }
            }
            // Reached only when every goods item was written; an exception skips it, and
            // endTransaction then rolls back the whole batch.
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置的话，事务将会回滚
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
	            db.endTransaction();// 处理完成
	            db.close();
            }
            if (helper != null) {
	            helper.close();
            }
        }
    }


    /**
     * 更新进货单
     *
     * @param pro_count 商品数量
     * @param id        商品ID
     * @param pro_shop_id 商家ID
     * @return 行数
     */
    public int updateShopCartCount(int pro_count, String id, String pro_shop_id) {
        // Matches only product id and shop id, so the new count goes to that product's rows for
        // every user and flag. Returns the number of rows changed, or -1 after a rolled-back
        // exception.
        ContentValues values = new ContentValues();
        values.put(Properties.PRO_COUNT, pro_count);
        db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // 条件子句
            StringBuffer restoreSql = new StringBuffer();
            restoreSql.append(Properties.PRO_ID)
                    .append("=? and ")
                    .append(Properties.PRO_SHOP_ID)
                    .append("=?");

            // 条件参数
            String[] args = new String[]{id, pro_shop_id};

            // 执行更新
            int conut = db.update(TABLENAME, values, restoreSql.toString(), args);
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置的话，事务将会回滚
            return conut;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (db != null) {
	            db.endTransaction();// 处理完成
	            db.close();
            }
            if (helper != null) {
	            helper.close();
            }
        }
    }


    /**
     * 清空进货单
     */
    public void removeShoppCart() {
        try {
            db = helper.getWritableDatabase();
            // Deletes every row, for all users and flags, and leaves the table in place.
            db.execSQL("DELETE FROM " + "'" + TABLENAME + "'");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
	            db.close();
            }
            if (helper != null) {
	            helper.close();
            }
        }
    }

    /**
     * 删除方法
     *
     * @param table        表名
     * @param whereclause  条件子句
     * @param whereArgs    参数
     * @return 所影响的行数
     */
    protected int delete(final String table, final String whereclause, final String[] whereArgs) {
        int result = 0;
        try {
            db = helper.getWritableDatabase();
            // When this thread already holds the connection, for example inside an open
            // transaction, the delete runs directly in it; otherwise it runs in its own
            // transaction. The result is the number of rows deleted, or 0 if anything throws.
            if (db.isDbLockedByCurrentThread()) {
                synchronized (objLock) {
                    result = db.delete(table, whereclause, whereArgs);
                }
            } else {
                db.beginTransaction();
                try {
                    synchronized (objLock) {
                        result = db.delete(table, whereclause, whereArgs);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(db != null) {
                db.close();
            }
            if(helper != null) {
                helper.close();
            }
        }

        return result;
    }

    /**
     * 将商品转换为ContentValues
     *
     * @param info 商品对象实体
     * @return contentvalues
     */
    private ContentValues toContentValues(Goods info,String userId,int eval_flag) {
        // eval_flag is stored as a string to match the TEXT column and the string arguments every
        // query binds for it.
        ContentValues values = new ContentValues();
        values.put(Properties.PRO_ID, info.getId());
        values.put(Properties.PRO_NAME, info.getName());
        values.put(Properties.PRO_IMG, info.getImg_url());
        values.put(Properties.PRO_UNIT_PRICE, info.getPrice());
        values.put(Properties.PRO_COUNT, info.getGoodsCount());
        values.put(Properties.PRO_DESCRIPTION, info.getDescrip());
        values.put(Properties.PRO_SHOP_ID, info.getPub_id());
        values.put(Properties.PRO_SHOP_NAME, info.getPub_name());
        values.put(Properties.USER_ID,userId);
        values.put(Properties.PRO_REBATE, info.getRebate());
        values.put(Properties.HONG_BAO_LIMIT,info.getHongbaoLimit());
        values.put(Properties.EVAL_FLAG,String.valueOf(eval_flag));
        return values;
    }

    /**
     * 查询购物车内 单个商品的数量 传入商品ID 商家ID
     *
     * @param pro_shop_id 商家
     * @param vgoodsId  商品ID
     * @return 数量，不存在则-1
     */
    public int queryGoodsCount(String pro_shop_id, String vgoodsId,String userId,int eval_flag) {
        // Reusing an open db is what lets saveShoppringCart call this mid-transaction; this method
        // never closes db or the helper, so a standalone call leaves the database open.
        if(db == null || !db.isOpen()){
            db = helper.getWritableDatabase();
        }

        // 查询语句
        StringBuffer sql = new StringBuffer();
        sql.append("select ").append(Properties.PRO_COUNT).append(" from ")
                .append(TABLENAME).append(" where ").append(Properties.PRO_ID)
                .append("=?").append(" and ")
                .append(Properties.PRO_SHOP_ID).append("=?").append(" and ")
                .append(Properties.USER_ID).append("=?").append(" and ")
                .append(Properties.EVAL_FLAG).append("=?");
        String[] queryArgs = new String[]{String.valueOf(vgoodsId), String.valueOf(pro_shop_id),
                String.valueOf(userId), String.valueOf(eval_flag)};

        try {
            Cursor cursor = db.rawQuery(sql.toString(), queryArgs);
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first matching row's count is returned, and a row with a NULL count
                // reads as 0, not -1.
                if (cursor.moveToNext()) {
                    return cursor.getInt(cursor.getColumnIndex(Properties.PRO_COUNT));
                }
                cursor.close();
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * delete the goods by id
     *
     * @param goodsid 商品ID
     */
    public void deleteGoods(String goodsid, String pro_shop_id) {

        StringBuffer restoreSql = new StringBuffer();
        restoreSql.append(Properties.PRO_ID).append("=? and ").append(Properties.PRO_SHOP_ID).append("=?");

        String[] args = new String[2];
        args[0] = goodsid;
        args[1] = pro_shop_id;

        // Matches product id and shop id only, across all users and flags; delete supplies the
        // transaction and closes the database and helper.
        this.delete(TABLENAME, restoreSql.toString(), args);
    }


}
