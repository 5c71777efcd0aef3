package unnamed

object BeforeTextChangedFunction : (CharSequence?, Int, Int, Int) -> Unit { override fun invoke(p1: CharSequence?, p2: Int, p3: Int, p4: Int) = Unit }
