package standin.backend;

/** Routes of part P09: goods, master data, stock and material grant. */
class GoodsRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
