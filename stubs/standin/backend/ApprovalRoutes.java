package standin.backend;

/** Routes of part P06: leave, business-trip, reimbursement and resignation requests. */
class ApprovalRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
