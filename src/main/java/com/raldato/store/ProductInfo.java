/*
 * Holds a fixed catalog of 18 game items as a static array, built once when the class loads. Each
 * slot first gets its own instance, and then its index, price, pay code, title, description and
 * purchasable flag are set. The index field always equals the array position, and PurchaseReporter
 * looks items up by that position.
 */
package com.raldato.store;

public class ProductInfo {
    /**
     * Slots are addressed by product number 0 through 17, and every slot is non-null once the
     * static block has run.
     */
    public static ProductInfo[] PRODUCTS = new ProductInfo[18];
    /**
     * Price in hundredths of the currency unit, so 200 stands for 2.00; PurchaseReporter divides
     * it by 100 when it reports.
     */
    public int priceCents;
    /**
     * A boxed Boolean; every item gets true except items 5 and 6.
     */
    public Boolean purchasable;
    /**
     * Several items share a pay code (items 0, 1 and 10 all use "12"), and items 5 and 6 never set
     * one, so theirs stays null.
     */
    public String payCode;
    public String title;
    public String description;
    /**
     * Always equal to the item's slot in PRODUCTS.
     */
    public int index;

    // 初始化所有商品列表
    static {
        // Every slot must hold an instance before its fields are set; otherwise the assignments
        // below would dereference null.
        for (int i = 0; i < PRODUCTS.length; i++) {
            PRODUCTS[i] = new ProductInfo();
        }

        // 商品项0
        PRODUCTS[0].index = 0;
        // 200 cents buys 20000 coins; item 1 doubles both, at 400 cents for 40000 coins.
        PRODUCTS[0].priceCents = 200;
        PRODUCTS[0].payCode = "12";
        PRODUCTS[0].title = "20000金币";
        PRODUCTS[0].description = "仅需支付N.NN元，便可获得20000金币，抢购！";
        PRODUCTS[0].purchasable = true;

        // 商品项1
        PRODUCTS[1].index = 1;
        PRODUCTS[1].priceCents = 400;
        PRODUCTS[1].payCode = "12";
        PRODUCTS[1].title = "40000金币";
        PRODUCTS[1].description = "仅需支付N.NN元，便可获得40000金币，抢购！";
        PRODUCTS[1].purchasable = true;

        // 商品项2
        PRODUCTS[2].index = 2;
        PRODUCTS[2].priceCents = 600;
        PRODUCTS[2].payCode = "5";
        PRODUCTS[2].title = "60000金币";
        PRODUCTS[2].description = "仅需支付N.NN元，便可获得60000金币，抢购！";
        PRODUCTS[2].purchasable = true;

        // 商品项3
        PRODUCTS[3].index = 3;
        PRODUCTS[3].priceCents = 800;
        PRODUCTS[3].payCode = "6";
        PRODUCTS[3].title = "100000金币";
        PRODUCTS[3].description = "仅需支付N.NN元，便可获得100000金币，抢购！";
        PRODUCTS[3].purchasable = true;

        // 商品项4
        PRODUCTS[4].index = 4;
        PRODUCTS[4].priceCents = 1000;
        PRODUCTS[4].payCode = "31";
        PRODUCTS[4].title = "150000金币";
        PRODUCTS[4].description = "仅需支付N.NN元，便可获得15000金币，抢购！";
        PRODUCTS[4].purchasable = true;

        // 商品项5
        PRODUCTS[5].index = 5;
        // Items 5 and 6 set no pay code and are marked as not purchasable.
        PRODUCTS[5].priceCents = 5000;
        PRODUCTS[5].title = "1000000金币";
        PRODUCTS[5].description = "仅需支付N.NN元，便可获得1000000金币，抢购！";
        PRODUCTS[5].purchasable = false;

        // 商品项6
        PRODUCTS[6].index = 6;
        PRODUCTS[6].priceCents = 10000;
        PRODUCTS[6].title = "1000钻石";
        PRODUCTS[6].description = "限时促销期间，您仅需支付N.NN元便可立刻获得1000颗钻石！";
        PRODUCTS[6].purchasable = false;

        // 商品项7
        PRODUCTS[7].index = 7;
        PRODUCTS[7].priceCents = 800;
        PRODUCTS[7].payCode = "9";
        PRODUCTS[7].title = "狙击手入门礼包";
        PRODUCTS[7].description = "仅需支付N.NN元，便可获得100000金币2颗子弹以及2次防风2瓶心率丸，抢购！";
        PRODUCTS[7].purchasable = true;

        // 商品项9
        PRODUCTS[9].index = 9;
        // Item 9 is filled before item 8; the order does not matter because each slot is set on
        // its own.
        PRODUCTS[9].priceCents = 800;
        PRODUCTS[9].payCode = "10";
        PRODUCTS[9].title = "狙击手精英礼包";
        PRODUCTS[9].description = "仅需支付N.NN元，便可获得100000金币2颗子弹以及2次防风2瓶心率丸，抢购！";
        PRODUCTS[9].purchasable = true;

        // 商品项8
        PRODUCTS[8].index = 8;
        PRODUCTS[8].priceCents = 800;
        PRODUCTS[8].payCode = "11";
        PRODUCTS[8].title = "限时优惠";
        PRODUCTS[8].description = "仅需支付N.NN元，便可获得100000金币2颗子弹以及2次防风2瓶心率丸，抢购！";
        PRODUCTS[8].purchasable = true;

        // 商品项10
        PRODUCTS[10].index = 10;
        // 600 cents is the price shared by items 2, 10, 12, 13, 14 and 16.
        PRODUCTS[10].priceCents = 600;
        PRODUCTS[10].payCode = "12";
        PRODUCTS[10].title = "补充金币";
        PRODUCTS[10].description = "仅需支付N.NN元，便可获得60000金币，抢购！";
        PRODUCTS[10].purchasable = true;

        // 商品项11
        PRODUCTS[11].index = 11;
        PRODUCTS[11].priceCents = 1000;
        PRODUCTS[11].payCode = "13";
        PRODUCTS[11].title = "双倍优惠";
        PRODUCTS[11].description = "仅需支付N.NN元，便可获得200000金币，抢购！";
        PRODUCTS[11].purchasable = true;

        // 商品项12
        PRODUCTS[12].index = 12;
        PRODUCTS[12].priceCents = 600;
        PRODUCTS[12].payCode = "14";
        PRODUCTS[12].title = "补充心率丸";
        PRODUCTS[12].description = "仅需支付N.NN元，便可获得30瓶心率丸，抢购！";
        PRODUCTS[12].purchasable = true;

        // 商品项13
        PRODUCTS[13].index = 13;
        PRODUCTS[13].priceCents = 600;
        PRODUCTS[13].payCode = "15";
        PRODUCTS[13].title = "补充子弹";
        PRODUCTS[13].description = "仅需支付N.NN元，便可获得30颗子弹，抢购！";
        PRODUCTS[13].purchasable = true;

        // 商品项14
        PRODUCTS[14].index = 14;
        PRODUCTS[14].priceCents = 600;
        PRODUCTS[14].payCode = "16";
        PRODUCTS[14].title = "补充防风";
        PRODUCTS[14].description = "仅需支付N.NN元，便可获得30颗防风，抢购！";
        PRODUCTS[14].purchasable = true;

        // 商品项15
        PRODUCTS[15].index = 15;
        PRODUCTS[15].priceCents = 1000;
        PRODUCTS[15].payCode = "17";
        PRODUCTS[15].title = "黄金沙漠之鹰";
        PRODUCTS[15].description = "仅需支付N.NN元，便可解锁黄金沙漠之鹰，抢购！";
        PRODUCTS[15].purchasable = true;

        // 商品项16
        PRODUCTS[16].index = 16;
        PRODUCTS[16].priceCents = 600;
        PRODUCTS[16].payCode = "18";
        PRODUCTS[16].title = "继续游戏";
        PRODUCTS[16].description = "仅需支付N.NN元，便可获得8颗子弹继续游戏，同时赠送40000金币，抢购！";
        PRODUCTS[16].purchasable = true;

        // 商品项17
        PRODUCTS[17].index = 17;
        // Has the same title as item 16 but a price of 1000 rather than 600 and a larger coin
        // bonus in its description, so the two are told apart only by index.
        PRODUCTS[17].priceCents = 1000;
        PRODUCTS[17].payCode = "19";
        PRODUCTS[17].title = "继续游戏";
        PRODUCTS[17].description = "仅需支付N.NN元，便可获得8颗子弹继续游戏，同时赠送100000金币，抢购！";
        PRODUCTS[17].purchasable = true;
    }
}
