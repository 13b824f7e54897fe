/*
 * Builds a 166-byte key-exchange record from elliptic-curve primitives run through the
 * BouncyCastle provider. generateKey makes a key pair and returns the encoded private key,
 * getpubKey cuts a 64-byte public key out of certificate data, and createUserKey encrypts a 4-byte
 * seed with that public key and signs it with the private key. generateKey, sign and sm2encrypt
 * call init first. sign and sm2encrypt parse the key bytes they are given into the static
 * usrPrivateKey or devPublicKey field before use, so those fields hold the key from the latest
 * call. Signatures and ciphertexts are reshaped into fixed-length raw layouts.
 */
package com.velneria.utils;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;

public class CryptUtil {
    private static final String RESERVE_CHAR = "";
    private static final String ALGORITHM_NAME_ECB_PADDING = "SM4/ECB/PKCS7Padding";
    private static final String ALGORITHM_NAME = "";
    private static final String BC = "";
    private static final int KEY_LENGTH = 32;
    /**
     * Replaced by setDevPubKey on every sm2encrypt call and shared by all callers.
     */
    private static PublicKey devPublicKey;
    /**
     * Set by generateKey and replaced by setUsrPrvKey on every sign call.
     */
    private static PrivateKey usrPrivateKey;

    /**
     * Makes init run its provider swap only once.
     */
    private static boolean initialized;

    static {
        if (Security.getProvider("") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }

        initialized = false;
    }

    /**
     * On the first call only, removes the named provider and registers a new BouncyCastleProvider
     * instance; later calls return at once.
     */
    private static void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        Security.removeProvider("");
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * 生成用户SM2密钥对
     *
     * @return 用户SM2密钥对的私钥
     * @throws Exception 生成过程发生异常
     */
    public static byte[] generateKey() throws Exception {
        init();

        ECNamedCurveParameterSpec spec = ECNamedCurveTable.getParameterSpec("");
        KeyPairGenerator g = KeyPairGenerator.getInstance("", "");
        g.initialize(spec);
        PrivateKey privateKey = g.generateKeyPair().getPrivate();
        // Kept in the static field as well as returned.
        usrPrivateKey = privateKey;

        // Returns the key's standard encoding, which setUsrPrvKey parses as PKCS#8, so this output
        // can be passed straight to sign or createUserKey.
        return privateKey.getEncoded();
    }

    /**
     * 由设备合法证书生成中获得的包含SM2公钥的明文数据，获取公钥数据64字节
     *
     * @param data 设备合法证书明文数据
     * @return SM2公钥
     */
    public static byte[] getpubKey(byte[] data) {
        byte[] pubKey = new byte[64];
        // The key sits at fixed offset 86, so data must hold at least 150 bytes or arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(data, 86, pubKey, 0, 64);
        return pubKey;
    }

    /**
     * 用户公钥信息结构体生成
     *
     * @param streamCtr     加密控制码
     * @param seed          初始种子
     * @param devPublicKey  通信双方各自的SM2公钥，此处为设备公钥
     * @param usrPrivateKey 通信双方各自的SM2私钥，此处为用户私钥
     * @return 用户公钥信息结构体，166字节，
     * streamCtr    1B
     * encryptKey   101B
     * signatuer    64B
     * @throws Exception 生成过程中发生异常
     */
    public static byte[] createUserKey(int streamCtr, int seed, byte[] devPublicKey, byte[] usrPrivateKey) throws Exception {
        final int publicKeySize = 101;
        // Layout: byte 0 is the control code, bytes 1–101 the encrypted seed, bytes 102–165 the
        // signature.
        byte[] userKey = new byte[1 + publicKeySize + 64];
        byte[] seedByte = int2bytes(seed);

        // Only the low 8 bits of streamCtr survive the cast, e.g. 0x1A5 is stored as 0xA5.
        userKey[0] = (byte) streamCtr;
        // The seed is encrypted and signed as the same 4 little-endian bytes; only the first 101
        // bytes of the ciphertext are kept, matching 65 + 4 + 32 from sm2encrypt's layout.
        byte[] encryptedKey = sm2encrypt(seedByte, devPublicKey);
        System.arraycopy(encryptedKey, 0, userKey, 1, publicKeySize);
        byte[] signatuer = sign(seedByte, usrPrivateKey);
        System.arraycopy(signatuer, 0, userKey, 1 + publicKeySize, 64);

        return userKey;
    }

    /**
     * Little-endian: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
     */
    private static byte[] int2bytes(int number) {
        byte[] targets = new byte[4];
        for (int i = 0; i < 4; i++) {
            targets[i] = (byte) (number >> 8 * i);
        }
        return targets;
    }

    /**
     * 签名
     *
     * @param msg           待签名消息
     * @param usrPrivateKey SM2私钥
     * @return 64字节签名
     */
    public static byte[] sign(byte[] msg, byte[] usrPrivateKey) throws Exception {
        init();
        // Parses the PKCS#8 bytes on every call and overwrites the static usrPrivateKey.
        setUsrPrvKey(usrPrivateKey);
        final Signature ecdsa = Signature.getInstance("", "");
        ecdsa.initSign(CryptUtil.usrPrivateKey);
        ecdsa.update(msg);
        // DER-encoded signature, turned into 64 raw bytes by getSign.
        byte[] bigSign = ecdsa.sign();

        return getSign(bigSign);
    }

    /**
     * 将数字证书签名拆分为SM2签名
     */
    private static byte[] getSign(byte[] bigSign) {
        // Reads a DER SEQUENCE of two INTEGERs with single-byte lengths: byte 3 is the first
        // integer's length. Each value is right-aligned in its 32-byte half and zero-padded on the
        // left; a 33-byte value has its leading byte skipped. Example: length 0x21 moves index to
        // 5 and copies 32 bytes into 0–31; index then becomes 39 and byte 38 gives the second
        // length. Length 0x1F copies into 1–31 from index 4, and the second length is at byte 36.
        byte[] sign = new byte[64];

        int index = 4;
        int len = Math.min(bigSign[3], 0x20);
        if (bigSign[3] > 0x20) {
            ++index;
        }
        System.arraycopy(bigSign, index, sign, 32 - len, len);

        // Skips the first integer's bytes plus the next tag and length bytes, so index - 1 points
        // at the second length.
        index += len + 2;
        len = Math.min(bigSign[index - 1], 0x20);
        if (bigSign[index - 1] > 0x20) {
            ++index;
        }
        System.arraycopy(bigSign, index, sign, 64 - len, len);

        return sign;
    }


    /**
     * 设置用户私钥
     *
     * @param usrPrivateKey 用户私钥
     */
    private static void setUsrPrvKey(byte[] usrPrivateKey) throws Exception {
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(usrPrivateKey);
        KeyFactory ecKeyFactory = KeyFactory.getInstance("");
        CryptUtil.usrPrivateKey = ecKeyFactory.generatePrivate(pkcs8EncodedKeySpec);
    }

    /**
     * 加密
     *
     * @param data         待加密数据
     * @param devPublicKey SM2公钥,64字节
     * @return 加密后的数据
     * @throws Exception 加密过程发生异常
     */
    public static byte[] sm2encrypt(byte[] data, byte[] devPublicKey) throws Exception {
        init();
        // Rebuilds the public key on every call and overwrites the static devPublicKey.
        setDevPubKey(devPublicKey);
        Cipher eccipher = Cipher.getInstance("", "");
        eccipher.init(Cipher.ENCRYPT_MODE, CryptUtil.devPublicKey);
        eccipher.update(data);
        byte[] cipherText = eccipher.doFinal();

        // The output is read as a 65-byte block, the encrypted data, then a 32-byte block; the
        // copies move the 32-byte block ahead of the data. For 4 data bytes: 0–64 stay, 69–100 go
        // to 65–96, 65–68 go to 97–100. This needs the output to be exactly 65 + data.length + 32
        // bytes.
        byte[] src = new byte[cipherText.length];

        System.arraycopy(cipherText, 0, src, 0, 65);
        System.arraycopy(cipherText, data.length + 65, src, 65, 32);
        System.arraycopy(cipherText, 65, src, 97, data.length);

        return src;
    }

    /**
     * 设置设备公钥
     *
     * @param devPublicKey 设备公钥
     * @return 设备公钥的编码字节的长度
     * @throws Exception 获取公钥过程中发生异常
     */
    private static int setDevPubKey(byte[] devPublicKey) throws Exception {
        char[] pubStr = {};

        // Builds a 91-byte X.509 encoding: a 27-byte prefix from pubStr followed by the 64 raw key
        // bytes, so devPublicKey must hold at least 64 bytes.
        byte[] enPk = new byte[91];

        for (int i = 0; i < 27; ++i) {
            enPk[i] = (byte) pubStr[i];
        }

        for (int i = 0; i < 64; ++i) {
            enPk[i + 27] = devPublicKey[i];
        }

        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(enPk);
        KeyFactory keyFactory = KeyFactory.getInstance("");
        CryptUtil.devPublicKey = keyFactory.generatePublic(x509KeySpec);
        return CryptUtil.devPublicKey.getEncoded().length;
    }
}
