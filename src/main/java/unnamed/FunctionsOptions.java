package unnamed;

/** Options of the functions client. The client keeps them; it reads no field of them yet. */
public final class FunctionsOptions {
}
