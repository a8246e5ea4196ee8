package standin.backend;

/** Routes of part P10: purchase, stock-in, stock-out and return bills, goods/warehouse/customer pickers. */
class StockBillRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
