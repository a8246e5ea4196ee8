package standin.backend;

/** Routes of part P11: sales bills, orders, quotations, drafts, receipts and printers. */
class SalesRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
