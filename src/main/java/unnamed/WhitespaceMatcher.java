package unnamed;

public final class WhitespaceMatcher extends NamedMatcher {
   public static final WhitespaceMatcher WHITESPACE = new WhitespaceMatcher("CharMatcher.whitespace()");
   public static final int shift = Integer.numberOfLeadingZeros(31);

   public WhitespaceMatcher(String description) {
      super(description);
  }

   @Override
   public final boolean matches(char c) {
      return "\u2002\u3000\r\u0085\u200a\u2005\u2000\u3000\u2029\u000b\u3000\u2008\u2003\u205f\u3000\u1680\t \u2006\u2001\u202f\u00a0\f\u2009\u3000\u2004\u3000\u3000\u2028\n\u2007\u3000"
            .charAt(1682554634 * c >>> shift)
         == c;
  }
}
