package standin.backend;

/** Routes of part P12: receipts, payments, expenses, loans and bill review. */
class FinanceRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
