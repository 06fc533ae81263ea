package core;

/** Key material handed to a signature scheme. */
public interface SignerParams {
}
