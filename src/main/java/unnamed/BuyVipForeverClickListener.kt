package unnamed

typealias BuyVipForeverClickListener = BuyVipClickListener2
