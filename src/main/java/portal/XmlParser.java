/*
 * Parses XML from a Reader one character at a time and reports tags, attributes and text to an
 * ItemStore callback. nextToken classifies the lookahead character into a state, keeping
 * single-character tokens in lastChar, and runStates dispatches on that state until EOF. Start
 * tags give setCurrentTag and then setAttribute per attribute; end and self-closing tags give
 * handleText with the name; text and CDATA give setStatusText. Processing instructions and
 * comments are skipped. One shared char buffer serves names, text and CDATA and doubles when full.
 */
package portal;

import java.io.IOException;
import java.io.Reader;

class XmlParser {
    /**
     * State codes set by nextToken; only their distinctness matters.
     */
    private static final int START = 1;
    private static final int PI_START = 2;
    private static final int PI_END = 3;
    private static final int NAME = 4;
    private static final int WHITESPACE = 6;
    private static final int EOF = 7;
    private static final int END_TAG_START = 8;
    private static final int TAG_END = 9;
    private static final int EQUALS = 10;
    private static final int SINGLE_QUOTE = 11;
    private static final int DOUBLE_QUOTE = 12;
    private static final int COMMENT = 13;
    private static final int EMPTY_TAG_END = 5;
    private static final int COMMENT_END = 14;
    private static final int CDATA = 15;
    /**
     * Shared by readName, readUntil and parseCData; each copies its characters into a new String
     * before the buffer is reused.
     */
    private char[] buffer = new char[1024];
    private Reader reader;
    /**
     * One character of lookahead from the reader, or -1 at end of input.
     */
    private int current;
    private int state;
    /**
     * Character that nextToken consumed for a single-character token; readName and readUntil start
     * from it.
     */
    private char lastChar;
    private ItemStore callback;
    private StringBuffer raw = new StringBuffer();
    /**
     * When set, every character read is also appended to raw for logging.
     */
    private boolean keepRaw;

    public void parse(Reader reader, ItemStore callback) throws Exception {
        // Raw logging is on only when the log level is 400.
        parse(reader, callback, Log.getLevel() == 400);
    }

    public void parse(Reader reader, ItemStore callback, boolean saveRaw) throws Exception {
        keepRaw = saveRaw;
        // Cleared so that each parse logs only its own input.
        raw.setLength(0);
        init(reader, callback);
        runStates();
        if (saveRaw) {
            Log.logAt(raw.toString(), 400);
        }
    }
    
    /**
     * States without their own branch, such as NAME, WHITESPACE, TAG_END, EQUALS or a quote, go to
     * parseText. For "<a>hi</a>", parseText receives "hi" and the closing tag reports "a".
     */
    private void runStates() throws Exception {
        while (state != EOF) {
            if (state == PI_START) {
                parseProcessingInstruction();
            } else if (state == START) {
                parseStartTag();
            } else if (state == END_TAG_START) {
                parseEndTag();
            } else if (state == COMMENT) {
                parseComment();
            } else if (state == CDATA) {
                parseCData();
            } else {
                parseText();
            }
        }
    }

    private void init(Reader reader, ItemStore callback) throws IOException {
        this.reader = reader;
        this.callback = callback;
        // Primes current with the first character, then classifies it.
        readChar();
        nextToken();
    }
    
    /**
     * Tokens are skipped up to "?>"; reaching EOF first makes expectState throw IOException.
     */
    private void parseProcessingInstruction() throws IOException {
        expectState(PI_START);
        while (state != PI_END && state != EOF) {
            nextToken();
        }
        expectState(PI_END);
    }

    /**
     * COMMENT_END comes only from "--" followed by '>', so a "--" elsewhere in a comment throws,
     * as does EOF.
     */
    private void parseComment() throws IOException {
        expectState(COMMENT);
        while (state != COMMENT_END && state != EOF) {
            nextToken();
        }
        expectState(COMMENT_END);
    }

    private int appendChar(int pos, int ch) {
        // Grows before writing when pos reaches capacity, for example at 1024.
        if (pos == buffer.length) {
            growBuffer();
        }
        buffer[pos++] = (char) ch;
        return pos;
    }
    
    /**
     * Reads raw characters up to "]]>" with no escape decoding; on entry current is the first
     * character after "<![CDATA[".
     */
    private void parseCData() throws Exception {
        int length = 0;
        boolean end = false;
        
        while (!end) {
            if (current == -1) {
                end = true;
            } else if (current == ']') {
                readChar();
                if (current == ']') {            
                    readChar();
                    // Extra brackets before the terminator are kept: "a]]]>" yields "a]".
                    while (current == ']') {
                        length = appendChar(length, ']');
                        readChar();
                    }
                    if (current == '>') {
                        readChar();
                        end = true;
                    } else {
                        // "]]" not followed by '>' is kept with the character after it, for
                        // example "]]x".
                        length = appendChar(length, ']');
                        length = appendChar(length, ']');
                        length = appendChar(length, current);
                        readChar();
                    }
                } else {
                    length = appendChar(length, ']');
                    length = appendChar(length, current);                
                    readChar();
                }
            } else {
                length = appendChar(length, current);
                readChar();
            }
        }
        
        // The next token is classified before the callback; unlike parseText, empty or
        // whitespace-only CDATA is still reported.
        nextToken();
        callback.setStatusText(new String(buffer, 0, length));
    }
    
    private void parseText() throws Exception {
        String text = readUntil('<');
        // Whitespace-only runs between tags are dropped; other text is passed on untrimmed.
        if (text.trim().length() > 0) {
            callback.setStatusText(text);
        }
    }
    
    /**
     * Collects text up to term; the loop does not consume term. The first character is lastChar
     * from nextToken, unless it was '&', in which case escape decoding starts at current. For
     * example, with "&amp;x", lastChar is '&' and current is 'a'.
     */
    private String readUntil(char term) throws IOException {
        int count = 0;
        int len = buffer.length;
        boolean amp = lastChar == '&';
        
        if (!amp) {
            buffer[count++] = lastChar;
        }
        
        // End of input also stops the loop, so an unterminated quoted value comes back and the
        // closing-quote check in parseQuotedValue throws.
        while (current != -1 && current != term) {
            if(current == '&' || amp) {
                if (count == len) {
                    growBuffer();
                    len = buffer.length;
                }
                // amp true means nextToken already consumed the '&'; otherwise readEscape consumes
                // it from current.
                buffer[count++] = readEscape(amp);
                amp = false;                
            } else {
                if (count == len) {
                    growBuffer();
                    len = buffer.length;
                }
                 buffer[count++] = (char) current;
                readChar();
            }
        } 
        
        nextToken();
        return new String(buffer, 0, count);
    }

    /**
     * Decodes lt, gt, quot, amp and apos, plus numeric references; any other name throws
     * IOException.
     */
    private char readEscape(boolean isCurrent) throws IOException {
        if (!isCurrent) {
            expect('&');
        }
        
        if (current == 'l') {
            expect('l');expect('t');expect(';');
            return '<';
        } else if (current == 'g') {
            expect('g');expect('t');expect(';');
            return '>';
        } else if (current == 'q') {
            expect('q');expect('u');expect('o');expect('t');expect(';');
            return '"';
        } else if (current == 'a') {
            expect('a');
            // After 'a', an 'm' means "&amp;"; anything else must spell "pos;", so "&apos;" gives
            // an apostrophe.
            if (current == 'm') {
                expect('m');expect('p');expect(';');
                return '&';
            } else {
                expect('p');expect('o');expect('s');expect(';');
                return '\'';
            }
        } else if (current == '#') {
            return readCharRef();
        } else {
            // current is an int, so the message shows its code, for example "Invalid escape
            // character '120'" for 'x'.
            throw new IOException("Invalid escape character '" + current + "'");
        }
    }

    /**
     * "&#65;" and "&#x41;" both give 'A'. An 'x' anywhere switches to base 16 and is dropped. The
     * result is cast to char, so values above 0xFFFF are truncated.
     */
    private char readCharRef() throws IOException {
        StringBuffer refBuffer = new StringBuffer();
        int type = 10;

        // Skips the '#'.
        readChar();
        while (current != ';' && current != -1) {
            if (current == 'x') {
                type = 16;
            } else {
                refBuffer.append((char)current);
            }
            readChar();
        }
        expect(';');
        
        // Empty or malformed digits, as in "&#;", make Integer.parseInt throw
        // NumberFormatException.
        return (char)Integer.parseInt(refBuffer.toString(), type);
    }
    
    private void parseStartTag() throws Exception {        
        // expectState moves past '<' and loads the name's first character into lastChar.
        expectState(START);
        String name = readName();
        // The tag is reported before its attributes, so setAttribute calls can rely on the current
        // tag.
        callback.setCurrentTag(name);
        parseAttributes();
        if (state == EMPTY_TAG_END) {
            expectState(EMPTY_TAG_END);
            // A self-closing tag reports its name through handleText, just as a separate end tag
            // would; any other state is left for runStates.
            callback.handleText(name);
        } else if (state == TAG_END) {
            expectState(TAG_END);
        }
        
    }

    private void parseAttributes() throws Exception {
        skipWhitespace();
        
        // Continues while the next token starts a name; "/>" or ">" ends the list.
        while (state == NAME) {
            parseAttribute();
            skipWhitespace();
        }
    }

    private void parseAttribute() throws Exception {
        String name = readName();
        skipWhitespace();
        // Whitespace is allowed around '='. For "<a b c='1'>" this throws "Expected 10 was 4",
        // because a name appears where '=' belongs.
        expectState(EQUALS);
        skipWhitespace();
        String value = parseQuotedValue();
        callback.setAttribute(name, value);
    }

    private String parseQuotedValue() throws IOException {
        if (state != SINGLE_QUOTE && state != DOUBLE_QUOTE) {
            throw new IOException("Expected quote");
        }

        String value;
        int parseState = state;
        // The opening quote is remembered, so the other quote kind may appear inside the value.
        char quote = lastChar;

        expectState(parseState);
        // The token right after the opening quote is the same quote for an empty value such as
        // a=''.
        if (state == parseState) {
            value = "";
        } else {
            value = readUntil(quote);
        }
        // Consumes the closing quote, which readUntil's nextToken has already classified.
        expectState(parseState);
        return value;
    }

    private void parseEndTag() throws IOException {
        expectState(END_TAG_START);
        // The closing name is passed on as read; no stack of open tags is kept.
        callback.handleText(readName());
        expectState(TAG_END);
    }
        
    private void readChar() throws IOException {
        current = reader.read();

        // The -1 end marker is never added to raw.
        if(current > -1 && keepRaw) {
            raw.append((char)current);
        }
    }
    
    private void nextToken() throws IOException {
        if (current == -1) {
            state = EOF;
        } else if (current == '<') {
            state = START;
            readChar();
            if (current == '?') {
                state = PI_START;
                readChar();
            } else if(current == '/') {
                state = END_TAG_START;
                readChar();
            } else if (current == '!') {
                // "<!" followed by anything other than '-' must spell "[CDATA[", or expect throws.
                readChar();
                if (current == '-') {
                    state = COMMENT;
                    // Consumes the second dash of "<!--".
                    expect('-');
                } else {
                    state = CDATA;
                    expect('[');
                    expect('C');
                    expect('D');
                    expect('A');
                    expect('T');
                    expect('A');
                    expect('[');                    
                }
            }
        } else if (current == '>') {
            state = TAG_END;
            lastChar = (char)current;
            readChar();
        } else if (current == '?') {
            // '?', '/' and '-' count as NAME unless followed by '>' or '-': "?>" gives PI_END,
            // "/>" gives EMPTY_TAG_END, and "--" must be followed by '>'.
            state = NAME;
            lastChar = (char)current;
            readChar();
            if (current == '>') {
                state = PI_END;
                readChar();
            }
        } else if (current == '/') {
            state = NAME;
            lastChar = (char)current;
            readChar();
            if (current == '>') {
                state = EMPTY_TAG_END;
                readChar();
            }
        } else if (current == '-') {
            state = NAME;
            lastChar = (char)current;
            readChar();
            if (current == '-') {
                state = COMMENT_END;
                readChar();
                expect('>');
            }
        } else if (current == ' ' || current == '\n' || current == '\r' || current == '\t') {
            state = WHITESPACE;
            lastChar = (char)current;
            readChar();
        } else if (current == '=') {
            state = EQUALS;
            lastChar = (char)current;
            readChar();
        } else if (current == '\'') {
            state = SINGLE_QUOTE;
            lastChar = (char)current;
            readChar();
        } else if (current == '"') {
            state = DOUBLE_QUOTE;
            lastChar = (char)current;
            readChar();
        } else {
            // Every other character, including '&' and letters, starts a NAME token.
            state = NAME;
            lastChar = (char)current;
            readChar();
        }
    }
    
    private void expect(char token) throws IOException {
        if (current != token) {
            // current is an int, so the message shows the found character as its code.
            throw new IOException("Expected " + token + " but was " + current);
        }
        readChar();
    }
    
    private void skipWhitespace() throws IOException {        
        while (state == WHITESPACE) {
            nextToken();
        }        
    }
    
    private void expectState(int token) throws IOException {
        if (state != token) {
            throw new IOException("Expected " + token + " was " + state);
        }
        // On success it advances to the next token; the message shows numeric state codes.
        nextToken();
    }
    
    /**
     * A name ends at whitespace (space, tab, CR or LF), '=', '/', '>' or end of input. nextToken
     * then classifies the terminator.
     */
    private String readName() throws IOException {
        int count = 0;
        int len = buffer.length;

        if (state != NAME) {
            throw new IOException("Expected name");
        }

        // The first character comes from lastChar; for "<abc " lastChar is 'a' and current is 'b'.
        buffer[count++] = lastChar;

        while (current != ' ' && current != '\n' && current != '\r' && current != '\t' &&
               current != '=' && current != '/' && current != '>' && current != -1) {
            if (count == len) {
                growBuffer();
                len = buffer.length;
            }

            buffer[count++] = (char) current;   
            readChar();
        }

        // Classifies the terminator, for example '=' as EQUALS or "/>" as EMPTY_TAG_END.
        nextToken();
        return new String(buffer, 0, count); 
    }

    private void growBuffer() {
        // Doubles capacity and keeps the contents, for example 1024 to 2048; callers caching the
        // length must reread it, as readName and readUntil do.
        char[] temp = new char[buffer.length * 2];
        System.arraycopy(buffer, 0, temp, 0, buffer.length);
        buffer = temp;
    }

}
